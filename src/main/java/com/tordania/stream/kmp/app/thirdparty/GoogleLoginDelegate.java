/*
 * Ties one request code to the Google sign-in activity. start() launches the sign-in intent for a
 * result, and the host activity forwards its onActivityResult here. A result with the matching
 * code becomes one listener call carrying the ID token, display name, photo and email.
 */
package com.tordania.stream.kmp.app.thirdparty;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Runs the Google sign-in screen and hands its account, or its cancel, to the listener.
 */
public class GoogleLoginDelegate {

    public interface CompleteListener {
        /**
         * A cancel gives a null accessToken.
         */
        void onGoogleComplete(String accessToken, String nama, String photo, String email);
    }

    private final int requestCode;
    private final Activity activity;
    private final CompleteListener listener;

    public GoogleLoginDelegate(int requestCode, Activity activity, CompleteListener listener) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        activity.startActivityForResult(GoogleSignIn.getSignInIntent(activity), requestCode);
    }

    /**
     * False when the result is not this delegate's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code is left alone, and the false return tells the host to
        // route it elsewhere.
        if (requestCode != this.requestCode) {
            return false;
        }
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(resultCode, data);
        // A null account reaches the listener as four nulls, which the listener reads as a cancel.
        if (account == null) {
            listener.onGoogleComplete(null, null, null, null);
        } else {
            listener.onGoogleComplete(account.getIdToken(), account.getDisplayName(), account.getPhotoUrl(), account.getEmail());
        }
        return true;
    }
}
