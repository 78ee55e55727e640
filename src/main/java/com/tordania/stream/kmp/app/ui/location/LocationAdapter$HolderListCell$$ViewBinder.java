/*
 * Connects a location row holder to its item layout: bind looks up the name, description and image
 * views by id, casts them and stores them on the holder, and unbind sets those three fields back
 * to null.
 */
package com.tordania.stream.kmp.app.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;

public class LocationAdapter$HolderListCell$$ViewBinder<T extends LocationAdapter.HolderListCell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.nama, "field 'nama'");
    target.nama = finder.<TextView>castView(view, R.id.nama, "field 'nama'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.<TextView>castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.image_location, "field 'image_location'");
    target.image_location = finder.<ImageView>castView(view, R.id.image_location, "field 'image_location'");
  }

  @Override public void unbind(T target) {
    target.nama = null;
    target.desc = null;
    target.image_location = null;
  }
}
