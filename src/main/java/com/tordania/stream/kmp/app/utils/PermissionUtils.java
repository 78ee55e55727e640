/*
 * Runtime permission helper. requestPermission returns at once if the permission is already held.
 * Otherwise it shows a toast about storage access for photos when the system advises a rationale,
 * then starts the request, whose answer comes back to the activity under requestCode.
 */
package com.tordania.stream.kmp.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Asks for the permission when it is not granted yet; where the system advises it, first says
     * why.
     */
    public static void requestPermission(Activity activity, View view, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // The toast text is fixed and does not depend on which permission is passed.
            Toast.makeText(view.getContext(), "Izin akses penyimpanan diperlukan untuk memilih foto.", Toast.LENGTH_LONG).show();
        }
        // The toast does not wait for the user; the system dialog opens straight after it.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
