/*
 * Start screen that needs the server's config before anything else. onCreate injects the service
 * and preferences, then requests the config. On success the config is stored in
 * accountPreferences, where later screens such as the stream read it, and the login screen
 * replaces this one. On failure the screen stays and shows a message instead.
 */
package com.tordania.stream.kmp.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Launcher: loads the config from the server, stores it, then opens the login screen.
 */
public class SplashActivity extends BaseActivity {
    @Inject
    vSportService service;
    @Inject
    AccountPreferences accountPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must come before getConfig, which uses the service field.
        Injector.obtain(this).inject(this);

        service.getConfig(new Callback<ConfigEntity>() {
            @Override
            public void success(ConfigEntity config, Response response) {
                accountPreferences.setConfig(config);
                startActivity(new Intent(SplashActivity.this, VacancyLoginActivity.class));
                // Finishing removes the splash, so Back from the login screen does not return
                // here.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                ((TextView) findViewById(R.id.splash_message)).setText("Gagal memuat konfigurasi dari server.");
            }
        });
    }
}
