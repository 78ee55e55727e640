/*
 * Connects NewMainActivity's views to its fields and its menu button to onMenu. bind looks up each
 * view by id in the source, fails if a required view is absent, and casts it to the field's type.
 * unbind then clears the three fields so the activity no longer holds those views.
 */
package com.tordania.stream.kmp.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;

public class NewMainActivity$$ViewBinder<T extends com.tordania.stream.kmp.app.ui.NewMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // toolbar is declared as a plain View, so it is stored without a cast.
    target.toolbar = view;
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onMenu'");
    // The debouncing listener passes a click to doClick, which calls onMenu on the target captured
    // when bind ran.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenu();
        }
      });
  }

  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.loadingView = null;
    target.toolbar = null;
  }
}
