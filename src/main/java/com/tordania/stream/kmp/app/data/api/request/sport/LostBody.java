/*
 * Payload combining an email, the sercurity_code value and a new password; all three are stored as
 * given, with no validation.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class LostBody {
    public final String email;
    public final String sercurity_code;
    public final String new_password;

    public LostBody(String email, String sercurity_code, String new_password) {
        this.email = email;
        this.sercurity_code = sercurity_code;
        this.new_password = new_password;
    }
}
