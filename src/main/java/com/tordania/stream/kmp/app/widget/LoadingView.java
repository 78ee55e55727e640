/*
 * Overlay with a centered ProgressBar, turned on by show and off by hide around network calls.
 */
package com.tordania.stream.kmp.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a call runs.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Because it is clickable, taps that land on it are taken here instead of reaching the
        // views underneath.
        setClickable(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden overlay takes no space and no touches.
        setVisibility(GONE);
    }
}
