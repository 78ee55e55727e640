package com.tordania.stream.kmp.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Keeps the push token that the push service issued to this device.
 */
public class FcmStorer {
    private static final String KEY_REG_ID = "registration_id";
    private final SharedPreferences preferences;

    public FcmStorer(Context context) {
        preferences = context.getSharedPreferences("fcm", Context.MODE_PRIVATE);
    }

    /**
     * The stored token; the first call asks the push service for one and stores it.
     */
    public String getRegistrationId() {
        String regId = preferences.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = FirebaseInstanceId.getInstance().getToken();
            preferences.edit().putString(KEY_REG_ID, regId).apply();
        }
        return regId;
    }
}
