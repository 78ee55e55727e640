/*
 * Login credentials whose capitalized fields Email and Password go out under the lowercase keys
 * email and password.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LogInBody {
    @SerializedName("email")
    public final String Email;

    @SerializedName("password")
    public final String Password;

    public LogInBody(@NonNull String email, @NonNull String password) {
        this.Email = email;
        this.Password = password;
    }
}
