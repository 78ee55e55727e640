package com.tordania.stream.kmp.app;

import android.app.Application;

import org.litepal.LitePal;

/**
 * Creates the object graph that the screens obtain through Injector, and opens the local database.
 */
public class StreamApplication extends Application {
    private Injector injector;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        injector = new Injector(this);
    }

    public Injector getInjector() {
        return injector;
    }
}
