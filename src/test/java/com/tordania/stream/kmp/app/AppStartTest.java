/*
 * Checks the cold start under Robolectric. The splash screen fetches the config from the stub
 * server, saves it in the account preferences and starts the login screen. The test then builds
 * that login screen from the splash's intent and prints where the app ended up.
 */
package com.tordania.stream.kmp.app;

import android.app.Activity;
import android.content.Intent;

import com.tordania.stream.kmp.app.ui.SplashActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start: the launcher loads the config from the server, stores it and opens the login screen. Also
 * the README's start command: it prints the screen that the app reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Resetting the stub servers first means the config the splash reads is the seeded one,
        // not whatever an earlier test left behind.
        TestSupport.freshServers();
    }

    @Test
    public void launcherStoresConfigAndOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the main looper until the splash finishes; the stored-config assertions below
        // depend on reaching that point.
        TestSupport.await(() -> splash.isFinishing());

        assertNotNull(TestSupport.preferences().getConfig().config.image_card);
        assertTrue(TestSupport.preferences().getConfig().pengda.size() > 1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VacancyLoginActivity.class.getName(), next.getComponent().getClassName());

        // Builds the login screen from the very intent the splash started, so it opens the way the
        // app itself would open it.
        VacancyLoginActivity login = Robolectric.buildActivity(VacancyLoginActivity.class, next).setup().get();
        System.out.println("Screen reached: " + login.getClass().getSimpleName() + " \"" + login.getPageTitle()
                + "\", config stored with " + TestSupport.preferences().getConfig().pengda.size() + " pengda");
    }
}
