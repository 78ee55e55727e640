/*
 * Checks four list screens after a seeded user has signed in. The live stream plays the address
 * from the stored config. The event, premium file and video lists show their server rows, and
 * tapping a file or video row fires a view intent for that row's file URL. rows forces layout
 * passes until the recycler has children, then reads each visible row's title and detail; tapFirst
 * clicks the first row and returns the intent it started.
 */
package com.tordania.stream.kmp.app.lists;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.ui.file.FIleActivity;
import com.tordania.stream.kmp.app.ui.home.StreamActivity;
import com.tordania.stream.kmp.app.ui.kegiatan.KegiatanActivity;
import com.tordania.stream.kmp.app.ui.video.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Stream, events, premium files, videos. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        TestSupport.freshServers();
        TestSupport.signIn("budi@contoh.id");
    }

    /** Opens the list screen and waits for its rows: "title | detail" each. */
    static List<String> rows(Activity a) {
        // The row views live in the RecyclerView held inside the UltimateRecyclerView wrapper, not
        // in the wrapper itself.
        RecyclerView rv = ((UltimateRecyclerView) a.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        List<String> l = new ArrayList<>();
        TestSupport.await(() -> {
            // Each poll measures and lays out a 480 by 4000 pixel area, because without a layout
            // pass the recycler has no children to count. The pass is repeated because the adapter
            // fills only after the server answers, and the tall height lets every row of these
            // short lists become a child.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            return rv.getChildCount() > 0;
        });
        // Only rows laid out as children are read, so a row falling beyond the 4000 pixel height
        // would be missing from the result.
        for (int i = 0; i < rv.getChildCount(); i++)
            l.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText() + " | " + ((TextView) rv.getChildAt(i).findViewById(R.id.detail)).getText());
        return l;
    }

    /** Taps the first row and answers the intent that it starts. */
    static Intent tapFirst(Activity a) {
        ((UltimateRecyclerView) a.findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getChildAt(0).performClick();
        // Robolectric's next started activity is taken off its queue, and the result is null if
        // the click started nothing.
        return TestSupport.nextStarted(a);
    }

    @Test
    public void streamPlaysConfigAddress() {
        VideoView video = Robolectric.buildActivity(StreamActivity.class).setup().get().findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        // The expected address is read back from the config that signIn waited to be stored, so
        // the player must take its URI from that config.
        assertEquals(TestSupport.preferences().getConfig().config.stream, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void eventsListed() {
        Activity a = Robolectric.buildActivity(KegiatanActivity.class).setup().get();
        // The expected text is the list's toString: rows in screen order joined by commas, each as
        // title, a bar, then a detail made of date and place.
        assertEquals("[Latihan gabungan se-Jawa Barat | 2024-07-14 - Lapangan Gasibu, Bandung, "
                + "Pelatihan pelatih | 2024-05-25 - GOR Pajajaran, Bandung]", rows(a).toString());
    }

    @Test
    public void filesListedTapOpensFile() {
        Activity a = Robolectric.buildActivity(FIleActivity.class).setup().get();
        assertEquals("[Materi pernapasan tingkat inti | 2024-04-15, Buku saku jurus dasar | 2024-02-01]", rows(a).toString());
        Intent open = tapFirst(a);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file URL is built on the stub server's base address, so the test holds whatever port
        // the server runs on.
        assertEquals(ApiServer.base + "/files/pernapasan-inti.pdf", open.getDataString());
    }

    @Test
    public void videosListedTapPlaysVideo() {
        Activity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertEquals("[Jurus Dasar I | 2024-03-02, Gerakan pemanasan | 2024-01-20]", rows(a).toString());
        Intent play = tapFirst(a);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(ApiServer.base + "/files/jurus-dasar-1.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }
}
