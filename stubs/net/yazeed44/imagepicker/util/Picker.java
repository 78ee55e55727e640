// Small working replacement of the image picker's Picker: hands on to the system's image picker via PickerActivity.
package net.yazeed44.imagepicker.util;

import android.app.Activity;
import android.content.Intent;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.ui.PickerActivity;

import java.util.ArrayList;

public class Picker {
    public enum PickMode { SINGLE_IMAGE, MULTIPLE_IMAGES }

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    private final Activity activity;
    private final PickListener listener;

    Picker(Activity activity, PickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Opens the picker; the listener hears back once, with one image or a cancel. */
    public void startActivity() {
        PickerActivity.listener = listener;
        activity.startActivity(new Intent(activity, PickerActivity.class));
    }

    public static class Builder {
        private final Activity activity;
        private final PickListener listener;

        /** The theme is not used: the system picker shows its own screen. */
        public Builder(Activity activity, PickListener listener, int themeResId) {
            this.activity = activity;
            this.listener = listener;
        }

        /** Either mode picks one image. */
        public Builder setPickMode(PickMode mode) {
            return this;
        }

        public Picker build() {
            return new Picker(activity, listener);
        }
    }
}
