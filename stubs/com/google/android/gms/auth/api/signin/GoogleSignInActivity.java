// Plain stand-in of the Google sign-in service: a screen asking for an email, answering with a signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

public class GoogleSignInActivity extends Activity {
    /** The email field, for tests. */
    public EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button button = new Button(this);
        button.setText("Masuk");
        button.setOnClickListener(v -> signIn(email.getText().toString().trim()));
        layout.addView(email);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * The name is the text before '@', the photo is empty and the ID token is a random UUID;
     * Google's sign-in returns the account's profile and a signed token.
     */
    private void signIn(String address) {
        int at = address.indexOf('@');
        setResult(RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EMAIL, address)
                .putExtra(GoogleSignIn.NAME, at < 0 ? address : address.substring(0, at))
                .putExtra(GoogleSignIn.PHOTO, "")
                .putExtra(GoogleSignIn.ID_TOKEN, UUID.randomUUID().toString()));
        finish();
    }
}
