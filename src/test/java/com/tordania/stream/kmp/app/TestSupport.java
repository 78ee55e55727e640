package com.tordania.stream.kmp.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.ui.SplashActivity;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Shared steps of the tests: fresh stub servers, waiting for server answers, a signed-in user.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Both stub servers up, with the state of their data files. */
    public static void freshServers() {
        ApiServer.startAll();
        ApiServer.reset();
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                Assert.assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view, then runs the main looper, where ButterKnife lets the next tap through again. */
    public static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static AccountPreferences preferences() {
        return new AccountPreferences(RuntimeEnvironment.getApplication()
                .getSharedPreferences("account", Context.MODE_PRIVATE), new Gson());
    }

    /** Loads the config from the server and signs in the given seeded user, as the app does. */
    public static UserData signIn(String email) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> preferences().getConfig() != null);
        UserData user = new Gson().fromJson(new Gson().toJson(ApiServer.byEmail(email)), UserData.class);
        preferences().setUser(user);
        return user;
    }

    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
