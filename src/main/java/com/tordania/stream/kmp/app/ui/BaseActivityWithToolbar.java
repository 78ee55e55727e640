package com.tordania.stream.kmp.app.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;

import retrofit.RetrofitError;

/**
 * A screen under its own toolbar, with the alerts that tell the user what went wrong.
 */
public abstract class BaseActivityWithToolbar extends BaseActivity {

    public abstract String getPageTitle();

    /**
     * The toolbar becomes the action bar; its own label shows the title.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows the server's message for a refused call, or says that the server was not reached.
     */
    public void handleError(RetrofitError error) {
        SuccessResponses body = null;
        if (error.getKind() == RetrofitError.Kind.HTTP) {
            try {
                body = (SuccessResponses) error.getBodyAs(SuccessResponses.class);
            } catch (RuntimeException e) {
                body = null;
            }
        }
        if (body != null && body.message != null) {
            showAlert(body.message);
        } else if (error.getKind() == RetrofitError.Kind.NETWORK) {
            showAlert("Tidak dapat terhubung ke server.");
        } else {
            showAlert("Server Error");
        }
    }
}
