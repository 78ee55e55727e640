// Plain stand-in of the Google sign-in service: opens its sign-in screen and reads the account it returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GoogleSignIn {
    static final String ID_TOKEN = "idToken", NAME = "displayName", EMAIL = "email", PHOTO = "photoUrl";

    /** Start it with startActivityForResult; hand the result to getSignedInAccountFromIntent. */
    public static Intent getSignInIntent(Context context) {
        return new Intent(context, GoogleSignInActivity.class);
    }

    /** The account, or null when the sign-in was cancelled. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        return new GoogleSignInAccount(data.getStringExtra(ID_TOKEN), data.getStringExtra(NAME),
                data.getStringExtra(EMAIL), data.getStringExtra(PHOTO));
    }
}
