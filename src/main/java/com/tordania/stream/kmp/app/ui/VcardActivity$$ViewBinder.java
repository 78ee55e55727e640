/*
 * Connects VcardActivity's five views to its fields, and clicks on its image view to onImageClick.
 * Each lookup by id in the source fails if the view is missing and casts the view to the field's
 * type. unbind then clears all five fields.
 */
package com.tordania.stream.kmp.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;

public class VcardActivity$$ViewBinder<T extends com.tordania.stream.kmp.app.ui.VcardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // A single lookup serves both the image field and its onImageClick handler.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The listener is attached before view is reassigned below, so it goes on the image view and
    // not on image_qr; doClick calls onImageClick on the bound target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.image_qr, "field 'image_qr'");
    target.image_qr = finder.castView(view, R.id.image_qr, "field 'image_qr'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.loading_view = finder.castView(view, R.id.loading_view, "field 'loading_view'");
    view = finder.findRequiredView(source, R.id.text_qr, "field 'text_qr'");
    target.text_qr = finder.castView(view, R.id.text_qr, "field 'text_qr'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.image = null;
    target.image_qr = null;
    target.loading_view = null;
    target.text_qr = null;
  }
}
