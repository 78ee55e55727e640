/*
 * Spinner form field whose choices come from a list of strings and whose chosen value is read back
 * as text.
 */
package com.tordania.stream.kmp.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * A form field that offers a fixed set of values.
 */
public class FormInputSpinnerView extends Spinner {

    public FormInputSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a new adapter and replaces the old one, so the previous choices are
     * dropped.
     */
    public void setAutoCompleteValue(List<String> values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getInputText() {
        // Returns "" when nothing is selected, for example with an empty list, so callers can test
        // the result with isBlank.
        return getSelectedItem() == null ? "" : getSelectedItem().toString();
    }
}
