/*
 * Immutable payload with nama, email and photo strings, each stored exactly as passed, null
 * included.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class LoginGoogleBody {
    public final String nama;
    public final String email;
    public final String photo;

    public LoginGoogleBody(String nama, String email, String photo) {
        this.nama = nama;
        this.email = email;
        this.photo = photo;
    }
}
