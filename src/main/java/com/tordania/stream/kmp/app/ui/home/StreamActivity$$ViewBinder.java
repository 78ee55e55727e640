/*
 * Fills StreamActivity's toolbar and videoView from the layout by id and nulls both on unbind. A
 * missing id, or a view of the wrong type, stops the binding with an error that names the field.
 */
package com.tordania.stream.kmp.app.ui.home;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

public class StreamActivity$$ViewBinder<T extends StreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.<VideoView>castView(view, R.id.video_view, "field 'videoView'");
  }

  /**
   * Drops the references to both views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.videoView = null;
  }
}
