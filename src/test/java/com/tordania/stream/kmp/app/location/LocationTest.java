/*
 * Checks the saved-locations screen of a signed-in seeded user: its three rows, navigation to a
 * row's coordinates, adding a location through the pick-up form, and the search filter. setUp
 * builds the list once per test and waits until all three seeded rows are laid out. rows measures,
 * lays out and reads each row's name on every call, so it can be polled while the adapter changes.
 * The list is kept as a controller so a test can pause and resume it around the form.
 */
package com.tordania.stream.kmp.app.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.ui.location.ListLocationActivity;
import com.tordania.stream.kmp.app.ui.location.LocationAdapter;
import com.tordania.stream.kmp.app.ui.pickup.PickUpActivity;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.*;
import static com.tordania.stream.kmp.app.TestSupport.tap;

/** Saved locations, adding one, and the search filter. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    ActivityController<ListLocationActivity> list;

    @Before
    public void setUp() {
        TestSupport.freshServers();
        TestSupport.signIn("budi@contoh.id");
        list = Robolectric.buildActivity(ListLocationActivity.class).setup();
        // Every test starts from this point with the user's three seeded locations on screen.
        TestSupport.await(() -> rows().size() == 3);
    }

    /** The texts of R.id.nama of the rows on screen. */
    List<String> rows() {
        RecyclerView rv = ((UltimateRecyclerView) list.get().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        // The layout is redone on each call; otherwise the children would still show the rows from
        // before a filter or reload.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            l.add(((TextView) rv.getChildAt(i).findViewById(R.id.nama)).getText().toString());
        return l;
    }

    @Test
    public void listsLocationsTapNavigatesAddOpensPickUp() {
        assertEquals(Arrays.asList("Rumah", "Tempat Latihan", "Kantor"), rows());
        RecyclerView rv = ((UltimateRecyclerView) list.get().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        assertEquals("Jl. Merdeka No. 10, Bandung", ((TextView) rv.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        // Taps the second row. Its coordinates become a navigation URI, and the intent is
        // restricted to the maps app package rather than left for any handler.
        tap(rv.getChildAt(1));
        Intent maps = TestSupport.nextStarted(list.get());
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("google.navigation:q=-6.9034,107.5982", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The add button on the same list opens the pick-up form; the intent is only inspected
        // here, not launched.
        tap(list.get().findViewById(R.id.add_location));
        assertEquals(PickUpActivity.class.getName(), TestSupport.nextStarted(list.get()).getComponent().getClassName());
    }

    @Test
    public void pickUpSavesLocationAndListShowsItOnReturn() {
        tap(list.get().findViewById(R.id.add_location));
        Activity pick = Robolectric.buildActivity(PickUpActivity.class, TestSupport.nextStarted(list.get())).setup().get();
        VacancyFormInputView nama = pick.findViewById(R.id.nama_input);
        // Saving the still-empty form must leave an error on the name field.
        tap(pick.findViewById(R.id.save_button));
        assertNotNull(((EditText) nama.getChildAt(0)).getError());
        nama.setInputText("Gudang");
        ((VacancyFormInputView) pick.findViewById(R.id.place_input)).setInputText("Jl. Braga 5");
        ((VacancyFormInputView) pick.findViewById(R.id.latitude_input)).setInputText("-6.91");
        EditText longitude = (EditText) ((VacancyFormInputView) pick.findViewById(R.id.longitude_input)).getChildAt(0);
        // A comma decimal is typed straight into the inner EditText. Saving must reject it as not
        // a number and move focus to that field.
        longitude.setText("107,61");
        tap(pick.findViewById(R.id.save_button));
        assertEquals("Koordinat bukan angka.", String.valueOf(longitude.getError()));
        assertTrue(longitude.hasFocus());
        // The rejected save sent nothing: the stub still holds only its three seeded locations.
        assertEquals(3, ApiServer.data.locations.size());
        longitude.setText("107.61");
        // The list is paused before the valid save, so its resume below plays the return from the
        // form; that resume is what brings the new row in.
        list.pause();
        tap(pick.findViewById(R.id.save_button));
        TestSupport.await(pick::isFinishing);
        // The new entry is the fourth in the stub's store (index 3) and carries the signed-in
        // user's id, 1, together with the four values typed.
        ApiServer.Location saved = ApiServer.data.locations.get(3);
        assertEquals(1, saved.id_user);
        assertEquals("Gudang Jl. Braga 5 -6.91 107.61", saved.nama + " " + saved.place + " " + saved.latitude + " " + saved.longitude);
        list.resume();
        TestSupport.await(() -> rows().contains("Gudang"));
        // After the reload there is still exactly one item decoration, so resuming does not add
        // another one.
        assertEquals(1, ((UltimateRecyclerView) list.get().findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getItemDecorationCount());
    }

    @Test
    public void searchFiltersOnNamaOrPlaceIgnoringCase() {
        EditText search = list.get().findViewById(R.id.search_input);
        // Each pair is a query and the expected comma-joined names. KANTOR matches a name in
        // another case; pajajaran matches only one place text; bandung matches all three places;
        // zzz matches none; an empty query brings all rows back.
        String[][] cases = {{"KANTOR", "Kantor"}, {"pajajaran", "Tempat Latihan"}, {"bandung", "Rumah,Tempat Latihan,Kantor"},
                {"zzz", ""}, {"", "Rumah,Tempat Latihan,Kantor"}};
        for (String[] c : cases) {
            search.setText(c[0]);
            // The check is polled, because the filtered rows show only after the adapter updates
            // and a layout pass runs.
            TestSupport.await(() -> String.join(",", rows()).equals(c[1]));
        }
        LocationAdapter adapter = (LocationAdapter) ((UltimateRecyclerView) list.get().findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getAdapter();
        // With the filter cleared, adding a copy of the first item raises the count from 3 to 4,
        // so add appends and keeps duplicates.
        adapter.add(Arrays.asList(adapter.getItem(0)));
        assertEquals(4, adapter.getAdapterItemCount());
    }
}
