/*
 * Drives the login screen against the stub server: a wrong then a right password, the
 * lost-password mode with its security code, Google sign-in through GoogleSignInActivity with its
 * result fed back to the login screen, push-token registration, and field validation. field
 * reaches the EditText inside a VacancyFormInputView, alert reads the message of the latest
 * dialog, and awaitMain waits for the login screen to finish and checks that it started the main
 * screen.
 */
package com.tordania.stream.kmp.app.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.fcm.FcmStorer;
import com.tordania.stream.kmp.app.ui.NewMainActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, lost password, Google sign-in and push-token registration from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class VacancyLoginActivityTest {
    private VacancyLoginActivity login;

    @Before
    public void setUp() {
        TestSupport.freshServers();
        // No user is signed in here, unlike the other test classes, so the login form stays open
        // instead of forwarding.
        login = Robolectric.buildActivity(VacancyLoginActivity.class).setup().get();
    }

    private EditText field(int id) {
        // The input widget holds its EditText as child 0; both text and errors are read and set on
        // that inner field.
        return (EditText) ((VacancyFormInputView) login.findViewById(id)).getChildAt(0);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    private void click(int id) {
        TestSupport.tap(login.findViewById(id));
    }

    private String alert() {
        // Reads the standard message view of the latest shown dialog. If no dialog has been shown
        // yet, getLatestDialog is null and this call fails with a NullPointerException.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private void awaitMain() {
        TestSupport.await(() -> login.isFinishing());
        // The started intent is consumed here, so a later call sees only a newer start.
        assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginRefusesWrongPasswordThenStoresUserAndOpensMain() {
        type(R.id.email_input, "budi@contoh.id");
        type(R.id.password_input, "salah123");
        click(R.id.login_button);
        // The refusal comes back from the server asynchronously and is shown as a dialog, hence
        // the wait.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Email atau password salah.", alert());
        // A refused login stores no user.
        assertNull(TestSupport.preferences().getUser());

        type(R.id.password_input, "rahasia1");
        click(R.id.login_button);
        awaitMain();
        assertEquals("Budi Santoso", TestSupport.preferences().getUser().nama);

        // A fresh login screen opened while a user is stored finishes straight away and forwards
        // to the main screen.
        VacancyLoginActivity again = Robolectric.buildActivity(VacancyLoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void lostPasswordChecksSecurityCodeThenNewPasswordLogsIn() {
        click(R.id.lost_password_button);
        // The lost-password button switches the form: the security code field shows and the
        // password field hides. The second tap further down switches it back.
        assertEquals(View.VISIBLE, login.findViewById(R.id.security_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.password_input).getVisibility());
        type(R.id.email_input, "budi@contoh.id");
        type(R.id.security_code, "anjing");
        type(R.id.new_password_input, "baru1234");
        click(R.id.login_button);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        // The wrong security code is refused with this dialog; the retry below with the other code
        // goes through.
        assertEquals("Mohon cek kembali security code / email anda", alert());

        type(R.id.security_code, "kucing");
        click(R.id.login_button);
        // Polls the message text, because the earlier refusal dialog remains the latest until the
        // reset answer arrives.
        TestSupport.await(() -> alert().startsWith("Reset Password berhasil"));

        click(R.id.lost_password_button);
        assertEquals(View.GONE, login.findViewById(R.id.security_code).getVisibility());
        // The new password set by the reset is the one that now logs in.
        type(R.id.password_input, "baru1234");
        click(R.id.login_button);
        awaitMain();
    }

    @Test
    public void googleSignInCreatesUserAndCancelIsRefused() {
        click(R.id.sign_up_google_button);
        Intent asked = TestSupport.nextStarted(login);
        // Built from the exact intent the login screen started, so its result can be returned
        // against that same request.
        GoogleSignInActivity google = Robolectric.buildActivity(GoogleSignInActivity.class, asked).setup().get();
        google.email.setText("dewi@contoh.id");
        ((ViewGroup) google.email.getParent()).getChildAt(1).performClick();
        assertTrue(google.isFinishing());

        // A cancelled result only shows this toast.
        shadowOf(login).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("Login Not Success", ShadowToast.getTextOfLatestToast());

        GoogleSignInActivity blank = Robolectric.buildActivity(GoogleSignInActivity.class, asked).setup().get();
        ((ViewGroup) blank.email.getParent()).getChildAt(1).performClick();
        // A sign-in with a blank email returns a result that the server refuses, and the refusal
        // appears as a dialog.
        shadowOf(login).receiveResult(asked, shadowOf(blank).getResultCode(), shadowOf(blank).getResultIntent());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Email wajib diisi.", alert());

        // The valid result, kept from the first sign-in, is delivered last. The server creates the
        // user, naming it with the part of the email before the @, and that user's id is the one
        // stored.
        shadowOf(login).receiveResult(asked, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        awaitMain();
        assertEquals("dewi", ApiServer.byEmail("dewi@contoh.id").nama);
        assertEquals(ApiServer.byEmail("dewi@contoh.id").id_user, TestSupport.preferences().getUser().id_user);
    }

    @Test
    public void loginRegistersDeviceTokenForUser() {
        type(R.id.email_input, "sari@contoh.id");
        type(R.id.password_input, "sandi123");
        click(R.id.login_button);
        awaitMain();
        // The token the login activity's FcmStorer holds must show up in the server's token list
        // for this user. It is registered asynchronously, hence the wait.
        String token = new FcmStorer(login).getRegistrationId();
        TestSupport.await(() -> ApiServer.byEmail("sari@contoh.id").tokens.contains(token));
    }

    @Test
    public void validationErrorsShowOnTheirFields() {
        // Each case gives email, password, the field that must carry the error, and the message.
        // Empty email, bad format, empty password and a five-character password each stop at their
        // own check.
        Object[][] cases = {
                {"", "", R.id.email_input, "Email kosong."},
                {"budi", "", R.id.email_input, "Format email salah."},
                {"budi@contoh.id", "", R.id.password_input, "Password kosong."},
                {"budi@contoh.id", "12345", R.id.password_input, "Password minimal 6."}};
        for (Object[] c : cases) {
            type(R.id.email_input, (String) c[0]);
            type(R.id.password_input, (String) c[1]);
            click(R.id.login_button);
            assertEquals(c[3], String.valueOf(field((Integer) c[2]).getError()));
        }
        // In lost-password mode the same email checks run first, then the security code, then the
        // new password.
        click(R.id.lost_password_button);
        type(R.id.email_input, "");
        click(R.id.login_button);
        assertEquals("Email kosong.", String.valueOf(field(R.id.email_input).getError()));
        type(R.id.email_input, "budi");
        click(R.id.login_button);
        assertEquals("Format email salah.", String.valueOf(field(R.id.email_input).getError()));
        type(R.id.email_input, "budi@contoh.id");
        click(R.id.login_button);
        assertEquals("Security Code Empty.", String.valueOf(field(R.id.security_code).getError()));
        type(R.id.security_code, "kucing");
        click(R.id.login_button);
        assertEquals("New Password Empty.", String.valueOf(field(R.id.new_password_input).getError()));
        // None of these attempts produced a dialog, so every rejection was shown on a field.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
