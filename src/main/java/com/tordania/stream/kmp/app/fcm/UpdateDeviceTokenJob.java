/*
 * A queued job that sends this device's push token, with the stored user's id, to the server. The
 * Injector fills its fields before it runs, and onRun then makes the blocking registerDevice call.
 * Any throwable makes the queue run the job again; once the queue stops retrying, onCancel logs a
 * warning.
 */
package com.tordania.stream.kmp.app.fcm;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.tordania.stream.kmp.app.data.api.request.RegisterDeviceRequest;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers this device's push token for the signed-in user on the server.
 */
public class UpdateDeviceTokenJob extends Job {
    @Inject
    transient vAuthenticationService authService;
    @Inject
    transient AccountPreferences accountPreferences;
    @Inject
    transient FcmStorer fcmStorer;

    public UpdateDeviceTokenJob() {
        // Priority 1, and the queue holds the job until a network is available.
        super(new Params(1).requireNetwork());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        authService.registerDevice(new RegisterDeviceRequest("android", fcmStorer.getRegistrationId(),
                accountPreferences.getUser().id_user));
    }

    @Override
    protected void onCancel() {
        Timber.w("Device token not registered");
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }
}
