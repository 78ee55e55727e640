/*
 * Connects ChnagePasswordActivity to its layout. bind finds the toolbar, password input and
 * loading view by id, casts each one to the field's type and stores it on the activity, then sets
 * a debounced click listener on the save button that calls onSaveClick. unbind clears the three
 * fields.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

public class ChnagePasswordActivity$$ViewBinder<T extends ChnagePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'userPassword'");
    target.userPassword = finder.<VacancyFormInputView>castView(view, R.id.password_input, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loading_view, "field 'loadingView'");
    // The message names the handler, so a missing save button id is reported against onSaveClick.
    view = finder.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * The click listener is left on the button; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.userPassword = null;
    target.loadingView = null;
  }
}
