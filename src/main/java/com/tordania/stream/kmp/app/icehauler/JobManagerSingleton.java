/*
 * Builds one JobManager for the application context and caches it, under the class lock so that
 * calls racing at first use still make a single queue. Each job the queue hands to its injector is
 * filled from the object graph that Injector.obtain returns for the application.
 */
package com.tordania.stream.kmp.app.icehauler;

import android.content.Context;

import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.di.DependencyInjector;
import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.fcm.UpdateDeviceTokenJob;

/**
 * The application's one job queue; its jobs get their dependencies from the app's object graph.
 */
public final class JobManagerSingleton {
    /**
     * Cached queue, rebuilt whenever a call brings an application context other than
     * instanceContext.
     */
    private static JobManager instance;
    private static Context instanceContext;

    private JobManagerSingleton() {
    }

    public static synchronized JobManager getInstance(Context context) {
        final Context application = context.getApplicationContext();
        if (instance == null || instanceContext != application) {
            Configuration configuration = new Configuration.Builder(application)
                    .injector(new DependencyInjector() {
                        @Override
                        public void inject(BaseJob job) {
                            // Every job is cast to UpdateDeviceTokenJob before injection, so each
                            // job added to this queue must be of that type.
                            Injector.obtain(application).inject((UpdateDeviceTokenJob) job);
                        }
                    })
                    .build();
            instance = new JobManager(application, configuration);
            instanceContext = application;
        }
        return instance;
    }
}
