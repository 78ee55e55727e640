/*
 * Wires the login activity's views and click handlers to its layout. bind looks up each view by id
 * in source, casts it into the matching field of target, and attaches debounced click listeners
 * that call the activity's handler methods. unbind clears the view fields again. bind must run
 * after the layout is in place, because every lookup is required, and unbind releases only the
 * fields, not the listeners.
 */
package com.tordania.stream.kmp.app.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;

public class VacancyLoginActivity$$ViewBinder<T extends com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needed the view,
   * so a missing id produces an error saying which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.email_input, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.email_input, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.password_input, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.security_code, "field 'security_code'");
    target.security_code = finder.castView(view, R.id.security_code, "field 'security_code'");
    view = finder.findRequiredView(source, R.id.new_password_input, "field 'new_password_input'");
    target.new_password_input = finder.castView(view, R.id.new_password_input, "field 'new_password_input'");
    // This id serves both a field and a click method, so the same view is stored and then given a
    // listener that captures target.
    view = finder.findRequiredView(source, R.id.lost_password_button, "field 'lostPasswordButton' and method 'onLostPasswordClick'");
    target.lostPasswordButton = finder.castView(view, R.id.lost_password_button, "field 'lostPasswordButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further taps until the main thread has run its pending
        // work, so a quick double tap starts one action rather than two.
        @Override public void doClick(View p0) {
          target.onLostPasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The two sign-up buttons are bound only for clicks and have no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sign_up_button, "method 'onRegisterClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRegisterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_up_google_button, "method 'loginGooglePlus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.loginGooglePlus();
        }
      });
  }

  /**
   * Drops the references to the eight bound views; click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.userEmail = null;
    target.userPassword = null;
    target.security_code = null;
    target.new_password_input = null;
    target.lostPasswordButton = null;
    target.loginButton = null;
    target.loadingView = null;
  }
}
