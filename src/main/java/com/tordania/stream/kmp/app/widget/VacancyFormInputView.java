/*
 * Form field wrapping one EditText built in code. Its methods forward the text, enabled state,
 * error and focus to that EditText.
 */
package com.tordania.stream.kmp.app.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A form field: an input that takes the hint and input type given in the layout, and shows its
 * error on itself.
 */
public class VacancyFormInputView extends FrameLayout {
    /**
     * Namespace used to read the standard android: attributes from the layout tag.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final EditText input;

    public VacancyFormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        // If the layout sets no android:hint, getAttributeValue returns null and no hint is shown.
        input.setHint(attrs.getAttributeValue(ANDROID, "hint"));
        // Without android:inputType, the field falls back to plain text.
        input.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setInputEnabled(boolean enabled) {
        input.setEnabled(enabled);
    }

    public void showError(String error) {
        // Uses the EditText's own error icon and popup; the error is cleared once the text
        // changes.
        input.setError(error);
    }

    public void setFocusOnView() {
        input.requestFocus();
    }
}
