/*
 * Looks up the toolbar, the web view container and the loading view by id in the source and stores
 * them in a WebviewActivity's fields; unbind sets them back to null. All three lookups are
 * required, so the layout must contain every one of these ids.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;

public class WebviewActivity$$ViewBinder<T extends com.tordania.stream.kmp.app.ui.settings.WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field type, ToolbarBasicView here.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview_container, "field 'webViewContainer'");
    target.webViewContainer = finder.castView(view, R.id.webview_container, "field 'webViewContainer'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webViewContainer = null;
    target.loadingView = null;
  }
}
