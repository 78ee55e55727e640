/*
 * Header row with a square photo and the user's name beside it, both built in code. setUserName
 * sets the text. setUserPhotos shows the placeholder for a blank url; otherwise it loads the image
 * with Picasso and shows the placeholder until the image arrives.
 */
package com.tordania.stream.kmp.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.utils.StringUtils;

/**
 * The header of the settings drawer: the user's photo and name.
 */
public class SettingProfileView extends LinearLayout {
    private final ImageView photo;
    private final TextView name;

    public SettingProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 64dp to pixels, so on a density-2 screen size is 128.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photo, new LayoutParams(size, size));
        name = new TextView(context);
        // Leaves a left gap of a quarter of the photo size, which is 32 pixels or 16dp at that
        // density.
        name.setPadding(size / 4, 0, 0, 0);
        name.setTextAppearance(context, R.style.TextAppearance_AppCompat_Title);
        addView(name);
    }

    public void setUserName(String userName) {
        name.setText(userName);
    }

    /**
     * A blank address shows the placeholder.
     */
    public void setUserPhotos(String url) {
        // A null, empty or spaces-only url skips Picasso and shows the placeholder drawable.
        if (StringUtils.isBlank(url)) {
            photo.setImageResource(R.drawable.user_placeholder);
        } else {
            Picasso.with(getContext()).load(url).placeholder(R.drawable.user_placeholder).into(photo);
        }
    }
}
