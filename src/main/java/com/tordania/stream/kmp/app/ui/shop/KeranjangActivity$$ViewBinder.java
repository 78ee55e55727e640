/*
 * Connects the views of KeranjangActivity's layout to its fields and wires its pay button, for
 * ButterKnife. bind looks up each required view by id inside source, casts it to the field's
 * declared type and assigns it. It then gives the pay button a debouncing click listener that
 * calls onBayarClick on the target. unbind clears the same twelve fields, so the activity stops
 * holding those views. bind must run before any code reads the fields.
 */
package com.tordania.stream.kmp.app.ui.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class KeranjangActivity$$ViewBinder<T extends KeranjangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field or method. ButterKnife puts it in the
    // exception it throws when source has no view with that id, so every id listed here must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.lokasi_input, "field 'lokasiInput'");
    target.lokasiInput = finder.castView(view, R.id.lokasi_input, "field 'lokasiInput'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.total_price, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.pengiriman_price, "field 'pengiriman_price'");
    target.pengiriman_price = finder.castView(view, R.id.pengiriman_price, "field 'pengiriman_price'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'text_total'");
    target.text_total = finder.castView(view, R.id.text_total, "field 'text_total'");
    view = finder.findRequiredView(source, R.id.text_pengiriman, "field 'text_pengiriman'");
    target.text_pengiriman = finder.castView(view, R.id.text_pengiriman, "field 'text_pengiriman'");
    view = finder.findRequiredView(source, R.id.check_voucher, "field 'checkVoucher'");
    target.checkVoucher = finder.castView(view, R.id.check_voucher, "field 'checkVoucher'");
    view = finder.findRequiredView(source, R.id.voucher_input, "field 'voucherInput'");
    target.voucherInput = finder.castView(view, R.id.voucher_input, "field 'voucherInput'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // The pay button is not kept in a field and gets only a listener. DebouncingOnClickListener
    // ignores a click that arrives before the previous one has finished, so a quick double tap
    // opens a single confirmation dialog.
    view = finder.findRequiredView(source, R.id.bayar_button, "method 'onBayarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBayarClick();
      }
    });
  }

  /**
   * Only the twelve view fields are cleared here. The pay button's listener stays on its view
   * because no field refers to it.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ultimateRecyclerView = null;
    target.emptyText = null;
    target.lokasiInput = null;
    target.totalPriceText = null;
    target.pengiriman_price = null;
    target.text_total = null;
    target.text_pengiriman = null;
    target.checkVoucher = null;
    target.voucherInput = null;
    target.loadingView = null;
    target.city = null;
  }
}
