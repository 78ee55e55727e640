/*
 * Tests the ID card screen and the web page screen under Robolectric against the stub server, with
 * budi signed in before each test. The card tests point Picasso at stub files and use
 * awaitPicasso, which advances the main looper's clock while waiting. They check the QR text,
 * where the card is saved, and the toast shown on a tap, both when loading succeeds and when it
 * fails. The web test starts WebviewActivity with a url and a title extra, then drives its
 * WebViewClient by hand to check the loading view.
 */
package com.tordania.stream.kmp.app.vcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.ui.VcardActivity;
import com.tordania.stream.kmp.app.ui.settings.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static com.tordania.stream.kmp.app.TestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

/** The ID card with its QR code, and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class VcardTest {

    @Before
    public void setUp() {
        TestSupport.freshServers();
        TestSupport.signIn("budi@contoh.id");
    }

    /** Awaits Picasso, whose dispatcher batches and retries on the clock: the clock moves on too. */
    static void awaitPicasso(Callable<Boolean> done) {
        TestSupport.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    @Test
    public void cardLoadedSavedShownAndTapToastsPath() {
        Activity a = Robolectric.buildActivity(VcardActivity.class).setup().get();
        // The QR caption is the user id and name.
        assertEquals("1 - Budi Santoso", ((TextView) a.findViewById(R.id.text_qr)).getText().toString());
        // The QR image is set as the screen opens, without waiting.
        assertNotNull(((ImageView) a.findViewById(R.id.image_qr)).getDrawable());
        ImageView image = a.findViewById(R.id.image);
        // The image's tag is set to the saved file path only once the card has loaded and been
        // written.
        awaitPicasso(() -> image.getTag() != null);
        // The file is saved under external storage, in a folder named after the app, as
        // 1_IDCARD_NAME.jpg.
        File saved = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/1_IDCARD_NAME.jpg");
        assertEquals(saved.getAbsolutePath(), image.getTag());
        tap(image);
        assertEquals("IDCARD sudah di simpan di : " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingCardImageToastsFailure() {
        ConfigEntity config = TestSupport.preferences().getConfig();
        // Points the card image at a missing stub file so that the load fails.
        config.config.image_card = ApiServer.base + "/files/tidak-ada.png";
        TestSupport.preferences().setConfig(config);
        Activity a = Robolectric.buildActivity(VcardActivity.class).setup().get();
        awaitPicasso(() -> "Failed Load Image".equals(ShadowToast.getTextOfLatestToast()));
        tap(a.findViewById(R.id.image));
        // After a failure, tapping the image repeats the failure toast instead of a path.
        assertEquals("Failed Load Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsUnderTitleWithLoadingView() {
        String url = ApiServer.base + "/info/news";
        // The page address goes in the "url" extra, and the title in EXTRA_TITLE.
        Intent intent = new Intent().putExtra("url", url).putExtra(WebviewActivity.EXTRA_TITLE, "Berita");
        Activity a = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        boolean titled = false;
        // The toolbar's title view has no id here, so every child is searched for one showing the
        // title.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            titled |= toolbar.getChildAt(i) instanceof TextView && "Berita".equals(((TextView) toolbar.getChildAt(i)).getText().toString());
        assertTrue(titled);
        // The WebView is added at run time as the first child of its container.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webview_container)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client instanceof WebviewActivity.MyWebLegalClient);
        View loading = a.findViewById(R.id.loading_view);
        // The client is called by hand: a page start shows the loading view and a page finish
        // hides it.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
