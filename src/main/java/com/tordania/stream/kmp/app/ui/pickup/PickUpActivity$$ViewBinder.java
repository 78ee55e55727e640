/*
 * Connects PickUpActivity to its layout. bind looks up each required view by id, casts it to the
 * field's type, stores it on the activity, and wires the save button to onSaveClick; unbind clears
 * the fields again. bind has to run after the content view is set, because every lookup is
 * required and a missing id fails at that moment.
 */
package com.tordania.stream.kmp.app.ui.pickup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

public class PickUpActivity$$ViewBinder<T extends PickUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup or cast reports which binding
    // broke.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nama_input, "field 'namaInput'");
    target.namaInput = finder.<VacancyFormInputView>castView(view, R.id.nama_input, "field 'namaInput'");
    view = finder.findRequiredView(source, R.id.place_input, "field 'placeInput'");
    target.placeInput = finder.<VacancyFormInputView>castView(view, R.id.place_input, "field 'placeInput'");
    view = finder.findRequiredView(source, R.id.latitude_input, "field 'latitudeInput'");
    target.latitudeInput = finder.<VacancyFormInputView>castView(view, R.id.latitude_input, "field 'latitudeInput'");
    view = finder.findRequiredView(source, R.id.longitude_input, "field 'longitudeInput'");
    target.longitudeInput = finder.<VacancyFormInputView>castView(view, R.id.longitude_input, "field 'longitudeInput'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loading_view, "field 'loadingView'");
    // The save button is not kept in a field; only its click listener is set, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    // DebouncingOnClickListener ignores clicks that arrive before its own reset has run, so a
    // quick double tap runs onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Only the bound fields are nulled; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.namaInput = null;
    target.placeInput = null;
    target.latitudeInput = null;
    target.longitudeInput = null;
    target.loadingView = null;
  }
}
