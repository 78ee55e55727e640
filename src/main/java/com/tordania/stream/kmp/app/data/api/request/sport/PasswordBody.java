/*
 * Payload pairing a user id with a password string, sent under the JSON keys id_user and password.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

import com.google.gson.annotations.SerializedName;

public class PasswordBody {

    @SerializedName("id_user")
    public final int userId;

    @SerializedName("password")
    public final String password;

    public PasswordBody(int userId, String password) {
        this.userId = userId;
        this.password = password;
    }

}
