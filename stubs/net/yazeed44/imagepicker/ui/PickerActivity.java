// Small working replacement of the image picker's screen: asks the system for one image and reports it as a file.
package net.yazeed44.imagepicker.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    /** The listener of the running pick, set by Picker.startActivity. */
    public static Picker.PickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Picker.PickListener l = listener;
        listener = null;
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        String path = uri == null ? null : toPath(uri);
        if (l != null) {
            if (path == null) {
                l.onCancel();
            } else {
                ImageEntry entry = new ImageEntry();
                entry.path = path;
                try {
                    entry.imageId = (int) Math.max(0, ContentUris.parseId(uri));
                } catch (RuntimeException notNumeric) {
                    entry.imageId = 0;
                }
                ArrayList<ImageEntry> images = new ArrayList<>();
                images.add(entry);
                l.onPickedSuccessfully(images);
            }
        }
        finish();
    }

    /** A file: Uri gives its path; other Uris are copied into a .jpg file in the cache folder. Null if unreadable. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(getCacheDir(), "picked-" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
