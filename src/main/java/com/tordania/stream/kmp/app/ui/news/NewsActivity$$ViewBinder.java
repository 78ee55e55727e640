/*
 * Fills NewsActivity's toolbar field from the layout's toolbar id and clears it on unbind. Binding
 * fails with the field's name if the view is absent or of another type.
 */
package com.tordania.stream.kmp.app.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
