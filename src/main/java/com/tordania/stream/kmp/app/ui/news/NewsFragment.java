/*
 * Shows the server's "news" info items in a recycler list whose row text comes from this
 * fragment's title and detail. onCreateView inflates and binds the views. onViewCreated injects
 * the service, sets up the list and starts the first fetch; pull to refresh fetches again. Each
 * fetch shows the spinner, and the callback then replaces the rows on success or only stops the
 * spinner on failure. onDestroyView unbinds the views, and the callbacks check for that because a
 * reply can arrive after the view is gone.
 */
package com.tordania.stream.kmp.app.ui.news;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.adapter.TextRowAdapter;
import com.tordania.stream.kmp.app.data.api.entity.sport.InfoEntity;
import com.tordania.stream.kmp.app.data.api.response.sport.InfoResponse;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The news from the server, newest first: title, date and text, with pull to refresh.
 */
public class NewsFragment extends Fragment implements TextRowAdapter.RowText {

    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @Inject
    vSportService service;

    /**
     * Built in onViewCreated with this fragment as the row text source.
     */
    private TextRowAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injected here so the service field is set before fetchNews below reads it.
        Injector.obtain(getContext()).inject(this);

        mAdapter = new TextRowAdapter(this);
        ultimateRecyclerView.setHasFixedSize(false);
        ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.divider_height_list_date).color(Color.TRANSPARENT).build());
        ultimateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchNews();
            }
        });
        ultimateRecyclerView.setAdapter(mAdapter);
        fetchNews();
    }

    private void fetchNews() {
        // Set here for both the first load and each refresh, so the spinner stays visible until a
        // reply arrives.
        ultimateRecyclerView.setRefreshing(true);
        service.getInfo("news", new Callback<InfoResponse>() {
            @Override
            public void success(InfoResponse infoResponse, Response response) {
                // After onDestroyView unbinds, this field is null, and the reply is dropped
                // instead of touching a view that is gone.
                if (ultimateRecyclerView == null) return;
                ultimateRecyclerView.setRefreshing(false);
                // Clearing first makes a refresh replace the rows instead of appending to them.
                mAdapter.clear();
                mAdapter.add(infoResponse.value);
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure only stops the spinner: no alert is shown and the old rows stay.
                if (ultimateRecyclerView != null) ultimateRecyclerView.setRefreshing(false);
            }
        });
    }

    @Override
    public String title(Object item) {
        return ((InfoEntity) item).judul;
    }

    @Override
    public String detail(Object item) {
        // Puts the date and the text on separate lines. For example, tanggal A and keterangan B
        // give A, a line break, then B.
        return ((InfoEntity) item).tanggal + "\n" + ((InfoEntity) item).keterangan;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which pending callbacks test before use.
        ButterKnife.unbind(this);
    }
}
