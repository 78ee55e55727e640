/*
 * Tests sign-up and profile editing in VacancyRegisterActivity against the stub server, including
 * the order in which onDaftarClick checks its fields. Sign-up is reached from the splash and login
 * screens by replaying each intent that the previous screen started, and it then checks the stored
 * user, the uploaded compressed photo and a later login. Editing opens with a signed-in user and
 * checks that the server's answer is stored in preferences. The helpers look views up by id. field
 * accepts either a TextView or a container whose first child is one, and type and text go through
 * it.
 */
package com.tordania.stream.kmp.app.signup;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.ui.SplashActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;

import net.yazeed44.imagepicker.ui.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static com.tordania.stream.kmp.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up and profile editing against the stub server, and onDaftarClick's checks. */
@RunWith(RobolectricTestRunner.class)
public class VacancyRegisterActivityTest {
    @Before
    public void setUp() {
        // No one is signed in here; the tests that need a user call signIn themselves.
        freshServers();
    }

    @Test
    public void signUpStoresUserWithPhotoWhoThenLogsIn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        // Each screen is built from the intent its predecessor started, so the test follows the
        // real navigation path.
        Activity login = Robolectric.buildActivity(VacancyLoginActivity.class, nextStarted(splash)).setup().get();
        click(login, R.id.sign_up_button);
        Activity a = Robolectric.buildActivity(VacancyRegisterActivity.class, nextStarted(login)).setup().get();
        // The register screen asks for storage permission as soon as it opens.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        spinner(a, R.id.jenis_kelamin).setSelection(1);
        spinner(a, R.id.tingkat_input).setSelection(4);
        spinner(a, R.id.pengda_input).setSelection(1);
        // Choosing a pengda loads the cabang and kolat lists through posted work, which idling
        // runs.
        shadowOf(getMainLooper()).idle();
        // A product of 1 means each list holds exactly one entry (1 × 1).
        assertEquals(1, spinner(a, R.id.cabang_input).getCount() * spinner(a, R.id.kolat_input).getCount());

        click(a, R.id.tanggal_lahir);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(date).getView()).updateDate(1990, 4, 7);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1990-05-07", text(a, R.id.tanggal_lahir));

        File img = new File(a.getCacheDir(), "foto.jpg"), small = new File(a.getCacheDir(), "compressed_foto.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // A large 2400 × 1600 JPEG is written so that the screen has something to shrink; its
            // compressed copy is expected beside it as compressed_foto.jpg.
            Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        click(a, R.id.profile);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, nextStarted(a)).setup().get();
        // The photo's Uri comes back to the picker as the answer to the screen the picker started.
        shadowOf(picker).receiveResult(nextStarted(picker), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        assertTrue(small.length() > 0 && small.length() < img.length());
        // The 2400-pixel-wide photo is shown 600 pixels wide.
        assertEquals(600, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.profile)).getDrawable()).getBitmap().getWidth());

        type(a, R.id.email_input, "rina@contoh.id", R.id.password_input, "sandi99", R.id.nama_input, "Rina",
                R.id.question, "ikan", R.id.no_tlpn_input, "0812", R.id.tempat_lahir_input, "Depok");
        click(a, R.id.daftar_button);
        await(a::isFinishing);
        assertEquals("Anda berhasil terdaftar.", ShadowToast.getTextOfLatestToast());
        ApiServer.User u = ApiServer.byEmail("rina@contoh.id");
        // The spinner picks map to text: jenis_kelamin 1 is Perempuan, tingkat 4 is Kombinasi I,
        // pengda 1 is Pengda DKI Jakarta, and cabang and kolat take their only entries.
        assertEquals("sandi99 ikan Perempuan 1990-05-07 Kombinasi I Pengda DKI Jakarta Cabang Jakarta Barat Kolat Kebon Jeruk",
                String.join(" ", u.password, u.question, u.jenis_kelamin, u.tanggal_lahir, u.tingkat, u.pengda, u.cabang, u.kolat));
        assertEquals(ApiServer.base + "/files/foto-3-1.jpeg", u.photo);
        // The uploaded bytes equal the compressed copy, not the original file.
        assertArrayEquals(Files.readAllBytes(small.toPath()), ApiServer.files.get("foto-3-1.jpeg").bytes);

        type(login, R.id.email_input, "rina@contoh.id", R.id.password_input, "sandi99");
        click(login, R.id.login_button);
        // Login is asynchronous; the user appears in preferences once the server answers.
        await(() -> preferences().getUser() != null);
        assertEquals("Rina", preferences().getUser().nama);
    }

    @Test
    public void editProfileShowsStoredUserAndStoresServerAnswer() {
        ApiServer.User s = ApiServer.byEmail("sari@contoh.id");
        // The server record is changed before signIn so that the opened screen has these values to
        // select.
        s.pengda = "Pengda DKI Jakarta";
        s.cabang = "Cabang Jakarta Barat";
        s.kolat = "Kolat Kebon Jeruk";
        s.tingkat = "Balik I";
        signIn("sari@contoh.id");
        Activity a = open();
        assertEquals("Update Profile sari@contoh.id Sari Lestari 1995-09-30", text(a, R.id.daftar_button) + " "
                + text(a, R.id.email_input) + " " + text(a, R.id.nama_input) + " " + text(a, R.id.tanggal_lahir));
        assertFalse(field(a, R.id.email_input).isEnabled());
        // GONE is 8, INVISIBLE 4 and VISIBLE 0, so the AND equals GONE only when both views are
        // GONE: 8 & 8 = 8, while 8 & 0 = 0.
        assertEquals(View.GONE, a.findViewById(R.id.password_input).getVisibility() & a.findViewById(R.id.question).getVisibility());
        String selected = "";
        for (int id : new int[]{R.id.jenis_kelamin, R.id.pengda_input, R.id.cabang_input, R.id.kolat_input, R.id.tingkat_input})
            selected += spinner(a, id).getSelectedItem() + " ";
        assertEquals("Perempuan Pengda DKI Jakarta Cabang Jakarta Barat Kolat Kebon Jeruk Balik I ", selected);
        ImageView profile = a.findViewById(R.id.profile);
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches its answers on the clock
            return profile.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        // Switching pengda to the first entry also changes cabang and kolat to that pengda's
        // entries, as the stored values below show.
        spinner(a, R.id.pengda_input).setSelection(0);
        type(a, R.id.nama_input, "Sari Wulan", R.id.pekerjaan, "Perawat");
        click(a, R.id.daftar_button);
        await(a::isFinishing);
        assertEquals("Data berhasil di update.", ShadowToast.getTextOfLatestToast());
        // The password stays as stored, because editing hides that field.
        assertEquals("Sari Wulan Perawat Perempuan sandi123 Pengda Jawa Barat Cabang Kota Bandung Kolat Gasibu",
                String.join(" ", s.nama, s.pekerjaan, s.jenis_kelamin, s.password, s.pengda, s.cabang, s.kolat));
        assertEquals("Sari Wulan", preferences().getUser().nama);
    }

    @Test
    public void daftarShowsFirstFailingCheckInOrder() {
        // Sari is signed in and her user kept, but preferences are cleared so the screen opens for
        // sign-up; her user is reused below for editing.
        UserData sari = signIn("sari@contoh.id");
        preferences().setUser(null);
        Activity a = open();
        // Triplets of field, expected error and text to type next, in the order in which the
        // checks must fail.
        Object[] steps = {R.id.email_input, "Email kosong.", "budi", R.id.email_input, "Format email salah.", "budi@contoh.id",
                R.id.password_input, "Password kosong.", "12345", R.id.password_input, "Password minimal 6.", "123456",
                R.id.nama_input, "Nama kosong.", "Budi", R.id.question, "Security Question tidak boleh kosong.!", "kucing",
                R.id.no_tlpn_input, "Nomer telepon kosong.", "0812", R.id.tempat_lahir_input, "Tempat lahir kosong.", "Bandung"};
        for (int i = 0; i < steps.length; i += 3) {
            click(a, R.id.daftar_button);
            // An absent error reads as "null" here, so a skipped check fails the comparison.
            assertEquals(steps[i + 1], "" + field(a, (Integer) steps[i]).getError());
            type(a, steps[i], steps[i + 2]);
        }
        click(a, R.id.daftar_button);
        // All local checks pass, and the server refuses budi's email as already registered.
        await(() -> "Email sudah terdaftar.".equals(alert()));

        // Editing skips password and question; a blank birth date stops it.
        sari.tanggal_lahir = "";
        preferences().setUser(sari);
        // A fresh screen is opened so that it reads the edited user from preferences.
        click(open(), R.id.daftar_button);
        assertEquals("Tgl lahir kosong", alert());
    }

    private static Activity open() {
        return Robolectric.buildActivity(VacancyRegisterActivity.class).setup().get();
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    private static TextView field(Activity a, int id) {
        View v = a.findViewById(id);
        // Some ids name a container whose first child is the text field.
        return (TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0));
    }

    private static String text(Activity a, int id) {
        return field(a, id).getText().toString();
    }

    private static void type(Activity a, Object... kv) {
        // kv alternates id and text; an odd length throws.
        for (int i = 0; i < kv.length; i += 2)
            field(a, (Integer) kv[i]).setText((String) kv[i + 1]);
    }

    private static String alert() {
        // Gives null when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog() == null ? null
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
