/*
 * Stores two objects, the user and the config, as JSON strings under fixed keys and reads them
 * back with the same Gson. Writes go through put, which removes the key for null and uses apply,
 * so the in-memory value changes at once and the disk write follows later. Reads give null when
 * the key is absent.
 */
package com.tordania.stream.kmp.app.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;

/**
 * Keeps the signed-in user and the server's config as Gson JSON in shared preferences. Listeners
 * hear the key of each change, "user_info" for the user.
 */
public class AccountPreferences {
    private static final String KEY_USER = "user_info";
    private static final String KEY_CONFIG = "config";

    private final SharedPreferences preferences;
    private final Gson gson;

    public AccountPreferences(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public UserData getUser() {
        // With no stored user the string is null and Gson returns null, so callers must handle a
        // signed-out state.
        return gson.fromJson(preferences.getString(KEY_USER, null), UserData.class);
    }

    /**
     * A null user removes the stored one.
     */
    public void setUser(UserData user) {
        put(KEY_USER, user);
    }

    public ConfigEntity getConfig() {
        return gson.fromJson(preferences.getString(KEY_CONFIG, null), ConfigEntity.class);
    }

    public void setConfig(ConfigEntity config) {
        put(KEY_CONFIG, config);
    }

    private void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    /**
     * SharedPreferences holds registered listeners only weakly, so the caller must keep its own
     * reference for as long as it wants changes.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
