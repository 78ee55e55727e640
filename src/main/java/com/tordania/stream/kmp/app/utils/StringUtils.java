/*
 * Text checks used by the forms: whether a string is blank and whether it has the shape of an
 * e-mail address.
 */
package com.tordania.stream.kmp.app.utils;

import android.util.Patterns;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmailAddress(String email) {
        // Null gives false; otherwise the whole string must match Android's EMAIL_ADDRESS pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
