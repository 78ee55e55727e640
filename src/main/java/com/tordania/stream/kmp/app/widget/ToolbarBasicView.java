/*
 * Toolbar with its own title TextView and an optional back arrow. Screens call setTitleLabel to
 * set the text and setHasToolbarCallback to show the arrow and send its clicks to the screen's
 * onBackPressed.
 */
package com.tordania.stream.kmp.app.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tordania.stream.kmp.app.R;

/**
 * The app's toolbar: a title label of its own and a back button.
 */
public class ToolbarBasicView extends Toolbar {
    private final TextView titleLabel;

    public ToolbarBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLabel = new TextView(context);
        titleLabel.setTextAppearance(context, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        // The label is added as a child view, separate from Toolbar's own title.
        addView(titleLabel);
    }

    public void setTitleLabel(String title) {
        titleLabel.setText(title);
    }

    public void setHasToolbarCallback(final HasBasicToolbar callback) {
        // The back icon appears only after a callback is set.
        setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onBackPressed();
            }
        });
    }
}
