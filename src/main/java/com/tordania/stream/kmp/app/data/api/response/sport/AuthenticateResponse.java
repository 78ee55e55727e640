/*
 * Login, Google login, register and update calls answer with the user under value.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;

public class AuthenticateResponse {
    public UserData value;
}
