/*
 * Base for the list screens. onCreate binds the views, injects the service and preferences, sets
 * up the toolbar and a vertical recycler view, then shows the spinner and calls the subclass's
 * requestData. The subclass names the server call there and passes it listCallback(). That
 * callback's success replaces the adapter's rows and its failure shows the error alert; both stop
 * the spinner. Pull to refresh calls requestData again, and row text comes from the subclass's
 * title and detail.
 */
package com.tordania.stream.kmp.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.adapter.AdapterActionListener;
import com.tordania.stream.kmp.app.adapter.TextRowAdapter;
import com.tordania.stream.kmp.app.data.api.response.sport.ListResponse;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A screen that lists what one server call answers, a title and a detail line a row, with pull
 * to refresh.
 */
public abstract class BaseListActivity extends BaseActivityWithToolbar
        implements HasBasicToolbar, AdapterActionListener, TextRowAdapter.RowText {

    @Inject
    protected vSportService service;
    @Inject
    protected AccountPreferences accountPreferences;

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;

    /**
     * Created in onCreate with this activity as its RowText source, so the subclass supplies each
     * row's text.
     */
    private TextRowAdapter mAdapter;

    /**
     * Asks the server for the list, answering to listCallback().
     */
    protected abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding and injection both come before requestData, which reads the service field and,
        // through the callback, the recycler view.
        ButterKnife.bind(this);
        Injector.obtain(this).inject(this);

        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());

        mAdapter = new TextRowAdapter(this);
        mAdapter.setAdapterActionListener(this);
        ultimateRecyclerView.setHasFixedSize(false);
        // Transparent dividers of the list-date height act only as spacing between rows.
        ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.divider_height_list_date).color(Color.TRANSPARENT).build());
        ultimateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        ultimateRecyclerView.setAdapter(mAdapter);
        // The spinner is turned on by hand for the first load; a pull gesture shows it without
        // this call.
        ultimateRecyclerView.setRefreshing(true);
        requestData();
    }

    /**
     * Replaces the rows with the server's list.
     */
    protected <T extends ListResponse<?>> Callback<T> listCallback() {
        return new Callback<T>() {
            @Override
            public void success(T listResponse, Response response) {
                ultimateRecyclerView.setRefreshing(false);
                // Rows are cleared before adding, so a refresh replaces the list instead of
                // appending to it; a null value leaves the list empty.
                mAdapter.clear();
                if (listResponse.value != null) {
                    mAdapter.add(listResponse.value);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ultimateRecyclerView.setRefreshing(false);
                handleError(error);
            }
        };
    }

    /**
     * Taps do nothing unless a subclass overrides this.
     */
    @Override
    public void onItemClickListener(int position, Object model) {
    }
}
