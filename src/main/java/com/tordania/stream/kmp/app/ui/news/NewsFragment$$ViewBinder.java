/*
 * Fills NewsFragment's ultimateRecyclerView from the fragment's root view by id and nulls it on
 * unbind. The fragment unbinds in onDestroyView, which lets its network callbacks see a null view
 * and skip their work.
 */
package com.tordania.stream.kmp.app.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.<UltimateRecyclerView>castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.ultimateRecyclerView = null;
  }
}
