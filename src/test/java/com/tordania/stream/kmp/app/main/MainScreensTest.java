/*
 * Checks the main screen and the screens reachable from it for seeded users: the news list, the
 * complete-profile prompt, the poll dialog, the drawer and its header, the menu buttons, the
 * premium gate, logout and password change. Most tests go through main, which signs in, builds the
 * main screen and drains every intent it started while opening, so that later started calls see
 * only what a tap caused. newsRows waits for the news, lays the list out and reads the titles, and
 * poll waits for the dialog fragment tagged PollingDialog. Each test begins from reset stub
 * servers.
 */
package com.tordania.stream.kmp.app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.ui.NewMainActivity;
import com.tordania.stream.kmp.app.ui.VcardActivity;
import com.tordania.stream.kmp.app.ui.file.FIleActivity;
import com.tordania.stream.kmp.app.ui.home.StreamActivity;
import com.tordania.stream.kmp.app.ui.kegiatan.KegiatanActivity;
import com.tordania.stream.kmp.app.ui.location.ListLocationActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;
import com.tordania.stream.kmp.app.ui.news.NewsActivity;
import com.tordania.stream.kmp.app.ui.pemesanan.PemesananActivity;
import com.tordania.stream.kmp.app.ui.settings.ChnagePasswordActivity;
import com.tordania.stream.kmp.app.ui.settings.SettingsFragment;
import com.tordania.stream.kmp.app.ui.shop.KeranjangActivity;
import com.tordania.stream.kmp.app.ui.shop.ShopCategoryListActivity;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;
import com.tordania.stream.kmp.app.ui.video.VideoListActivity;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static com.tordania.stream.kmp.app.TestSupport.await;
import static com.tordania.stream.kmp.app.TestSupport.nextStarted;
import static com.tordania.stream.kmp.app.TestSupport.preferences;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, news, poll, settings drawer, logout, password change. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    static final String BUDI = "budi@contoh.id";
    /**
     * The news titles in the order the list must show them.
     */
    static final List<String> NEWS = Arrays.asList("Ujian kenaikan tingkat dibuka", "Seragam baru tersedia",
            "Jadwal latihan bulan puasa");

    @Before
    public void setUp() {
        TestSupport.freshServers();
    }

    static NewMainActivity main(String email) {
        TestSupport.signIn(email);
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        while (started(a) != null) ;
        return a;
    }

    /** Taps a view, then lets the main looper run (the tap debouncer re-arms there). */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        TestSupport.tap(v);
    }

    static String started(Activity a) {
        Intent i = nextStarted(a);
        // Gives the class name of the next started screen, consuming that intent, or null when
        // nothing was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Titles of the news rows on screen; the first row's date and text. */
    static List<String> newsRows(Activity a) {
        RecyclerView list = ((UltimateRecyclerView) a.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        // Waits on the adapter's item count rather than on children, because children exist only
        // after the layout that follows.
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        // Also checks the first row's detail, which is the date, a line break, then the news text.
        assertEquals("2024-06-10\nPendaftaran ujian kenaikan tingkat dibuka sampai akhir bulan. Hubungi pelatih kolat"
                + " masing-masing.", ((TextView) list.getChildAt(0).findViewById(R.id.detail)).getText().toString());
        return rows;
    }

    static AlertDialog profilePrompt() {
        // Searches every shown dialog by message, so the prompt is found even when another dialog,
        // such as the poll, was shown after it.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && "Lengkapi profile anda ?".equals(shadowOf((AlertDialog) d).getMessage()))
                return (AlertDialog) d;
        return null;
    }

    @Test
    public void mainListsNewsNewestFirstAndMenuOpensDrawer() {
        NewMainActivity a = main(BUDI);
        assertEquals(NEWS, newsRows(a));
        // This seeded user gets no complete-profile prompt.
        assertNull(profilePrompt());
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        tap(a, R.id.menu_left);
        // The drawer slides over several frames. Each poll drives its scroll and advances the
        // looper clock by 50 ms until the drawer counts as open.
        await(() -> { // the frames of the slide
            drawer.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return drawer.isDrawerOpen(Gravity.START);
        });
        // The open drawer hosts the settings fragment in its container.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.nav_drawer_container) instanceof SettingsFragment);
    }

    @Test
    public void blankProfileGetsPromptAndYesOpensProfileForm() {
        NewMainActivity a = main("sari@contoh.id");
        // This other seeded user does get the prompt, and its positive button opens the register
        // form.
        tap(profilePrompt().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(VacancyRegisterActivity.class.getName(), started(a));
    }

    @Test
    public void newsScreenShowsNewsUnderItsToolbar() {
        TestSupport.signIn(BUDI);
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The toolbar's first child is the view holding its title.
        assertEquals("News", ((TextView) ((ViewGroup) a.findViewById(R.id.toolbar)).getChildAt(0)).getText().toString());
        assertEquals(NEWS, newsRows(a));
    }

    static DialogFragment poll(Activity a) {
        // The poll is fetched from the server, so its dialog fragment appears only after that
        // answer is handled.
        await(() -> a.getFragmentManager().findFragmentByTag("PollingDialog") != null);
        return (DialogFragment) a.getFragmentManager().findFragmentByTag("PollingDialog");
    }

    @Test
    public void pollShownAnsweredAndNotOfferedAgain() {
        TestSupport.signIn(BUDI);
        // While this lock is held, the first main screen is created and destroyed. The poll is
        // then expected on the next main screen all the same.
        synchronized (ApiServer.class) { // the server answers once the screen is gone
            Robolectric.buildActivity(NewMainActivity.class).setup().pause().stop().destroy();
        }
        // Half a second of real time passes, with the looper idled, so the held-back answer can
        // arrive before the next screen opens.
        long gone = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > gone);
        AlertDialog d = (AlertDialog) poll(main(BUDI)).getDialog();
        assertEquals("Materi apa yang ingin diperdalam?", shadowOf(d).getTitle().toString());
        assertEquals("[Jurus dasar, Pernapasan, Tanding]", Arrays.toString(shadowOf(d).getItems()));
        // Picks the second option (index 1). The stub then records value 5 under poll id 2, so the
        // stored value is not the clicked index.
        shadowOf(d).clickOnItem(1);
        tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
        ApiServer.User budi = ApiServer.byEmail(BUDI);
        await(() -> budi.polls.get(2) != null);
        assertEquals(5, (int) budi.polls.get(2));

        // The next main screen offers the other open poll. Confirming it without picking an item
        // still records an answer, bringing the user's answers to two.
        AlertDialog other = (AlertDialog) poll(Robolectric.buildActivity(NewMainActivity.class).setup().get()).getDialog();
        assertEquals("Kapan latihan bersama sebaiknya diadakan?", shadowOf(other).getTitle().toString());
        tap(other.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> budi.polls.size() == 2);

        // With both polls answered, a third screen shows none. newsRows proves the screen has
        // loaded, and a further half second gives any poll request time to finish before the
        // check.
        NewMainActivity none = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        newsRows(none);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertNull(none.getFragmentManager().findFragmentByTag("PollingDialog"));
    }

    @Test
    public void drawerHeaderShowsUserAndRedrawsOnChange() {
        UserData u = TestSupport.signIn(BUDI);
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        ViewGroup header = c.get().findViewById(R.id.profile_view);
        ImageView photo = (ImageView) header.getChildAt(0);
        TextView name = (TextView) header.getChildAt(1);
        assertEquals("Budi Santoso", name.getText().toString());
        assertEquals("1.0.0/9/", ((TextView) c.get().findViewById(R.id.app_version_text)).getText().toString());
        // Waits until the loaded photo replaces the placeholder drawable.
        await(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.user_placeholder);
        u.nama = "Budi Baru";
        u.photo = "";
        preferences().setUser(u);
        // The name updates right after setUser, with no lifecycle step, so the header reacts to
        // the preference change itself.
        assertEquals("Budi Baru", name.getText().toString());
        c.pause().resume();
        // The empty photo shows as the placeholder drawable once the screen has been paused and
        // resumed.
        assertEquals(R.drawable.user_placeholder, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void profileDialogAndVipMenu() {
        NewMainActivity a = main(BUDI);
        poll(a); // the open poll's dialog is up first, so the profile dialog is the latest one
        tap(a, R.id.profile_view);
        // In the profile dialog, the positive button opens the register form and the negative
        // button opens the password change.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(VacancyRegisterActivity.class.getName(), started(a));
        tap(a, R.id.profile_view);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(ChnagePasswordActivity.class.getName(), started(a));
        // Only the exact lowercase value premium opens the files screen. BASIC, basic and an empty
        // flag each get the toast and start nothing.
        for (String flag : new String[]{"basic", "BASIC", "", "premium"}) {
            // only the test makes a user premium: neither the app nor its stub server does
            UserData u = preferences().getUser();
            u.flag = flag;
            preferences().setUser(u);
            // Clearing earlier toasts makes sure the toast checked below comes from this tap.
            ShadowToast.reset();
            tap(a, R.id.vip_menu);
            if (flag.equals("premium")) {
                assertEquals(FIleActivity.class.getName(), started(a));
            } else {
                assertNull(started(a));
                assertEquals("this feature for user premium", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        NewMainActivity a = main(BUDI);
        // Pairs each button with the screen it opens as the app wires them, which does not always
        // follow the ids, as setting and balance_details show.
        Object[][] menu = {{R.id.news_button, StreamActivity.class}, {R.id.news_mp_button, NewsActivity.class},
                {R.id.hot_news_button, NewsActivity.class}, {R.id.event_button, KegiatanActivity.class},
                {R.id.video_on_demmand_button, VideoListActivity.class}, {R.id.shop_button, ShopCategoryListActivity.class},
                {R.id.setting, KeranjangActivity.class}, {R.id.balance_details, PemesananActivity.class},
                {R.id.location_button, ListLocationActivity.class}, {R.id.vCard_button, VcardActivity.class},
                {R.id.sign_in_button, VacancyLoginActivity.class}};
        for (Object[] m : menu) {
            tap(a, (Integer) m[0]);
            assertEquals(((Class<?>) m[1]).getName(), started(a));
        }
        // These two buttons only show a toast, and the final check confirms that neither started a
        // screen.
        tap(a, R.id.online_payement);
        assertEquals("Under Development", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.beli_bayar_button);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
    }

    @Test
    public void logoutClearsUserOpensLoginOnce() {
        NewMainActivity a = main(BUDI);
        tap(a, R.id.logout_button);
        // Logout clears the stored user before starting the login screen.
        assertNull(preferences().getUser());
        Intent login = nextStarted(a);
        assertEquals(VacancyLoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are exactly new task plus clear task, so the login screen replaces the whole
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.guest_info_container).getVisibility());
        // A second tap on the finishing screen starts nothing more.
        tap(a, R.id.logout_button);
        assertNull(started(a));
    }

    @Test
    public void changePasswordStoresItAndItLogsIn() {
        TestSupport.signIn(BUDI);
        ChnagePasswordActivity a = Robolectric.buildActivity(ChnagePasswordActivity.class).setup().get();
        VacancyFormInputView input = a.findViewById(R.id.password_input);
        EditText field = (EditText) input.getChildAt(0);
        // A single space counts as empty, and five characters are one short of the six required.
        for (String[] bad : new String[][]{{" ", "Password kosong."}, {"abc12", "Password minimal 6."}}) {
            input.setInputText(bad[0]);
            tap(a, R.id.save_button);
            assertEquals(bad[1], field.getError().toString());
        }
        input.setInputText("rahasia2");
        tap(a, R.id.save_button);
        await(a::isFinishing);
        assertEquals("Password berhasil diubah.", ShadowToast.getTextOfLatestToast());
        // The stub server holds the new password exactly as entered.
        assertEquals("rahasia2", ApiServer.byEmail(BUDI).password);

        // Clearing the stored user keeps the login screen open instead of forwarding it to the
        // main screen.
        preferences().setUser(null);
        VacancyLoginActivity login = Robolectric.buildActivity(VacancyLoginActivity.class).setup().get();
        ((VacancyFormInputView) login.findViewById(R.id.email_input)).setInputText(BUDI);
        ((VacancyFormInputView) login.findViewById(R.id.password_input)).setInputText("rahasia2");
        tap(login, R.id.login_button);
        // The login answer arrives asynchronously, so the wait continues until the main screen has
        // been started.
        await(() -> NewMainActivity.class.getName().equals(started(login)));
    }
}
