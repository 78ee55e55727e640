/*
 * Holds one activity and the account preferences injected from that activity's graph at
 * construction. logOutAccount sets the initLogout flag first, so isInitLogout already reports true
 * while the activity is finishing.
 */
package com.tordania.stream.kmp.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;

import javax.inject.Inject;

/**
 * Signs the user out: the stored user is cleared and the login screen opens as a new task.
 */
public class LogoutDelegate {
    @Inject
    AccountPreferences accountPreferences;
    private final Activity activity;
    private boolean initLogout = false;

    public LogoutDelegate(Activity activity) {
        this.activity = activity;
        Injector.obtain(activity).inject(this);
    }

    public boolean isInitLogout() {
        return initLogout;
    }

    public void logOutAccount() {
        initLogout = true;
        accountPreferences.setUser(null);
        Intent intent = new Intent(activity, VacancyLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so Back
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
