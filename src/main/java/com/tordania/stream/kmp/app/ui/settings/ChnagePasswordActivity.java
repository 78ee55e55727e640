/*
 * Screen where the signed-in user sets a new password. onCreate sets the layout, binds the views,
 * injects the auth service and account preferences, and then sets up the toolbar. onSaveClick
 * checks the input, shows the loader and sends the user's id together with the new password. On
 * success it shows a toast and closes; on failure it hides the loader and hands the error to
 * handleError.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.request.sport.PasswordBody;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sets a new password for the signed-in user.
 */
public class ChnagePasswordActivity extends BaseActivityWithToolbar implements HasBasicToolbar {

    @Inject
    vAuthenticationService authService;
    @Inject
    AccountPreferences accountPreferences;

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.password_input)
    VacancyFormInputView userPassword;
    @Bind(R.id.loading_view)
    LoadingView loadingView;

    @Override
    public String getPageTitle() {
        return "Ubah Password";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView and come before the toolbar calls that use the bound
        // field.
        ButterKnife.bind(this);
        Injector.obtain(this).inject(this);
        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());
    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // Blank means null, empty or spaces only; such input is stopped here and never reaches the
        // length check.
        if (StringUtils.isBlank(userPassword.getInputText())) {
            userPassword.showError("Password kosong.");
            userPassword.setFocusOnView();
        } else if (userPassword.getInputText().length() < 6) {
            userPassword.showError("Password minimal 6.");
            userPassword.setFocusOnView();
        } else {
            loadingView.show();
            // The password goes out as typed, without trimming, together with the stored user's
            // id.
            authService.updatePassword(new PasswordBody(accountPreferences.getUser().id_user, userPassword.getInputText()),
                    new Callback<SuccessResponses>() {
                        @Override
                        public void success(SuccessResponses successResponses, Response response) {
                            loadingView.hide();
                            Toast.makeText(ChnagePasswordActivity.this, "Password berhasil diubah.", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            loadingView.hide();
                            // The screen stays open, so the user can correct the input and try
                            // again.
                            handleError(error);
                        }
                    });
        }
    }
}
