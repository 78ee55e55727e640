/*
 * Connects ListLocationActivity to its layout: bind finds each required view by id in the source,
 * casts it to the field's type and stores it on the target, and wires the add-location button to
 * addLocation through a debounced click listener; unbind clears the same three fields.
 */
package com.tordania.stream.kmp.app.ui.location;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ListLocationActivity$$ViewBinder<T extends ListLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.<UltimateRecyclerView>castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'search_input'");
    target.search_input = finder.<EditText>castView(view, R.id.search_input, "field 'search_input'");
    view = finder.findRequiredView(source, R.id.add_location, "method 'addLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.addLocation();
      }
    });
  }

  /**
   * The click listener set in bind stays on the button; only the three field references are
   * dropped here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ultimateRecyclerView = null;
    target.search_input = null;
  }
}
