/*
 * Runs the login screen. If a user is already saved it goes straight to the main screen; otherwise
 * it checks the email and password input and calls the authentication service. The same form can
 * switch into a password-reset mode that sends the email, a security code and a new password.
 * Google sign-in goes through GoogleLoginDelegate, which reports back through onGoogleComplete and
 * then logs in on the server. Each successful login stores the returned user in
 * AccountPreferences, queues a device-token update if a registration id exists, and replaces the
 * task with NewMainActivity.
 */
package com.tordania.stream.kmp.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.api.request.sport.LogInBody;
import com.tordania.stream.kmp.app.data.api.request.sport.LoginGoogleBody;
import com.tordania.stream.kmp.app.data.api.request.sport.LostBody;
import com.tordania.stream.kmp.app.data.api.response.sport.AuthenticateResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.fcm.FcmStorer;
import com.tordania.stream.kmp.app.fcm.UpdateDeviceTokenJob;
import com.tordania.stream.kmp.app.icehauler.JobManagerSingleton;
import com.tordania.stream.kmp.app.thirdparty.GoogleLoginDelegate;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.ui.NewMainActivity;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class VacancyLoginActivity extends BaseActivityWithToolbar implements HasBasicToolbar, GoogleLoginDelegate.CompleteListener {


    public static final String PAGE_TITLE = "Login";
    /**
     * role holds one of these two strings, and onLoginClick compares against them to choose which
     * validation runs.
     */
    public static final String MODE_LOGIN = "mode_login";
    public static final String MODE_LOST_PASSWORD = "mode_lost_password";
    @Inject
    vAuthenticationService authService;
    @Inject
    AccountPreferences accountPreferences;
    /**
     * Created in onCreate only when no user is saved, so it stays null on the path that leaves
     * immediately for the main screen.
     */
    public GoogleLoginDelegate googleLoginDelegate;
    /**
     * Request code handed to the delegate so it can recognise its own result among other activity
     * results.
     */
    private static final int REQUEST_GOOGLE = 2000;

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.loading_view)
    LoadingView loadingView;
    @Bind(R.id.email_input)
    VacancyFormInputView userEmail;
    @Bind(R.id.password_input)
    VacancyFormInputView userPassword;
    @Bind(R.id.security_code)
    VacancyFormInputView security_code;
    @Bind(R.id.new_password_input)
    VacancyFormInputView new_password_input;
    @Bind(R.id.lost_password_button)
    TextView lostPasswordButton;
    @Bind(R.id.login_button)

    TextView loginButton;
    /**
     * Starts in login mode; only onLostPasswordClick changes it, toggling between the two mode
     * constants.
     */
    String role = MODE_LOGIN;

    @Override
    public String getPageTitle() {
        return PAGE_TITLE;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.vacancy_activity_login);

        // Views are bound right after setContentView, because every binding is required and would
        // fail before the layout exists. Injection follows so that authService and
        // accountPreferences are set before the check below reads them.
        ButterKnife.bind(this);

        Injector.obtain(this).inject(this);

        // A saved user means a session already exists, so the screen closes at once without
        // creating the Google delegate or setting up the toolbar.
        if (accountPreferences.getUser() != null) {
            navigateToMainActivity();
        } else {
            googleLoginDelegate = new GoogleLoginDelegate(REQUEST_GOOGLE, this, this);

            setupToolbar(toolbar);
            toolbar.setHasToolbarCallback(this);
            toolbar.setTitleLabel(getPageTitle());
        }
    }

    /**
     * Restores the default form: the password field is shown, the reset-only fields are hidden,
     * and both buttons are labelled for login.
     */
    public void setViewModeLogin() {
        lostPasswordButton.setText(getString(R.string.forgotten_label));
        loginButton.setText(getString(R.string.login_button_label));
        userPassword.setVisibility(View.VISIBLE);
        security_code.setVisibility(View.GONE);
        new_password_input.setVisibility(View.GONE);
    }

    /**
     * Switches the form to password reset: the password field is hidden, the security code and new
     * password fields appear, and the login button now triggers a reset.
     */
    public void setViewModeLostPassword() {
        lostPasswordButton.setText("Cancel");
        loginButton.setText(getString(R.string.reset_password_button));
        userPassword.setVisibility(View.GONE);
        security_code.setVisibility(View.VISIBLE);
        new_password_input.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.sign_up_button)
    public void onRegisterClick() {
        final Intent intent = new Intent(this, VacancyRegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lost_password_button)
    public void onLostPasswordClick() {
        // The same button toggles between the modes. From login it enters reset mode, and from
        // reset mode it returns, so two taps bring the form back to login.
        if (!role.equals(MODE_LOST_PASSWORD)) {
            setViewModeLostPassword();
            role = MODE_LOST_PASSWORD;
        } else {
            setViewModeLogin();
            role = MODE_LOGIN;
        }
    }

    @OnClick(R.id.login_button)
    public void onLoginClick() {
        // Any role other than MODE_LOGIN falls through to reset validation.
        if (role.equals(MODE_LOGIN)) {
            validateLogin();
        } else {
            validateLostPassword();
        }
    }

    public void validateLostPassword() {
        // The checks run in order and stop at the first failure, showing its message on that field
        // and focusing it. For example, a blank email reports only the email error even if the
        // code is also blank. The request is sent only when every check passes.
        if (StringUtils.isBlank(userEmail.getInputText())) {
            userEmail.showError("Email kosong.");
            userEmail.setFocusOnView();
        } else if (!StringUtils.isValidEmailAddress(userEmail.getInputText())) {
            userEmail.showError("Format email salah.");
            userEmail.setFocusOnView();
        } else if (StringUtils.isBlank(security_code.getInputText())) {
            security_code.showError("Security Code Empty.");
            security_code.setFocusOnView();
        } else if (StringUtils.isBlank(new_password_input.getInputText())) {
            new_password_input.showError("New Password Empty.");
            new_password_input.setFocusOnView();
        } else {
            // API callback for password reset
            loadingView.show();
            // loadingView stays shown until one of the callbacks runs, and both hide it before
            // showing their alert. role is not changed here, so the form remains in reset mode
            // after the alert.
            authService.lostPassword(new LostBody(userEmail.getInputText(), security_code.getInputText(), new_password_input.getInputText()),
                    new Callback<SuccessResponses>() {
                        @Override
                        public void success(SuccessResponses success, Response response) {
                            loadingView.hide();
                            showAlert("Reset Password berhasil. Silahkan login.");
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            loadingView.hide();
                            // show error here
                            showAlert("Mohon cek kembali security code / email anda");
                        }
                    });
        }
    }

    public void validateLogin() {
        // Uses the same first-failure order as validateLostPassword, plus a minimum length: a
        // 5-character password stops at the length check, while a 6-character one passes.
        if (StringUtils.isBlank(userEmail.getInputText())) {
            userEmail.showError("Email kosong.");
            userEmail.setFocusOnView();
        } else if (!StringUtils.isValidEmailAddress(userEmail.getInputText())) {
            userEmail.showError("Format email salah.");
            userEmail.setFocusOnView();
        } else if (StringUtils.isBlank(userPassword.getInputText())) {
            userPassword.showError("Password kosong.");
            userPassword.setFocusOnView();
        } else if (userPassword.getInputText().length() < 6) {
            userPassword.showError("Password minimal 6.");
            userPassword.setFocusOnView();
        } else {
            // API callback for login
            loadingView.show();
            authService.logIn(new LogInBody(userEmail.getInputText(), userPassword.getInputText()),
                    new Callback<AuthenticateResponse>() {
                        @Override
                        public void success(AuthenticateResponse user, Response response) {
                            loadingView.hide();
                            // The user is saved before registerFcmRegIdToOurServer runs, because
                            // that method reads the user back from preferences and queues the
                            // token job only when one is present.
                            accountPreferences.setUser(user.value);
                            registerFcmRegIdToOurServer();
                            navigateToMainActivity();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            loadingView.hide();
                            // handleError comes from the base activity; the loading view is hidden
                            // first so the error is not shown under a spinner.
                            handleError(error);
                        }
                    });
        }

    }

    /**
     * Queues an UpdateDeviceTokenJob in the background only when both a stored registration id and
     * a saved user exist. With no id it returns silently; with no user it only logs.
     */
    private void registerFcmRegIdToOurServer() {
        final String regId = new FcmStorer(this).getRegistrationId();

        if (StringUtils.isBlank(regId)) {
            // nothing to do
            return;
        }

        final UserData user = accountPreferences.getUser();

        if (user == null) {
            Timber.i("User has not logged yet, register later");
        } else {
            JobManagerSingleton.getInstance(this).addJobInBackground(new UpdateDeviceTokenJob());
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK discards the back stack, so
     * Back from the main screen does not return here. finish() also closes this activity when it
     * is reached from onCreate.
     */
    public void navigateToMainActivity() {


        final Intent mainActivity = new Intent(this, NewMainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);

        finish();
    }

    // Starts the Google sign-in flow
    @OnClick(R.id.sign_up_google_button)
    public void loginGooglePlus() {
        googleLoginDelegate.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate handles results matching its request code; only results it does not take
        // are passed on to the superclass.
        if (!googleLoginDelegate.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGoogleComplete(String accessToken, String nama, String photo, String email) {

        // A blank token means Google sign-in did not complete, so only a failure toast appears.
        // Otherwise the name, email and photo are sent to the server in the request body.
        if (!StringUtils.isBlank(accessToken)) {
            // This toast appears as soon as Google returns a token, before the server has accepted
            // the login.
            Toast.makeText(VacancyLoginActivity.this, "Login Success", Toast.LENGTH_LONG).show();

            // API callback for login
            loadingView.show();
            authService.loginGoogle(new LoginGoogleBody(nama, email, photo),
                    new Callback<AuthenticateResponse>() {
                        @Override
                        public void success(AuthenticateResponse user, Response response) {
                            loadingView.hide();
                            // Same success handling as validateLogin: save the user, queue token
                            // registration, then go to the main screen.
                            accountPreferences.setUser(user.value);
                            registerFcmRegIdToOurServer();
                            navigateToMainActivity();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            loadingView.hide();
                            handleError(error);
                        }
                    });

        } else {
            Toast.makeText(VacancyLoginActivity.this, "Login Not Success", Toast.LENGTH_LONG).show();
        }
    }
}
