/*
 * Shows the locations of the user stored in account preferences as a list that can be searched and
 * opened in a navigation intent. Every resume rebuilds the adapter and asks the service for that
 * user's locations; a successful reply replaces the adapter contents, and a failure shows an
 * alert. Typing in the search box runs the filter of whichever adapter is current, and tapping a
 * row hands that row's coordinates to the intent. The add button opens PickUpActivity, and the
 * list is fetched again when this screen resumes.
 */
package com.tordania.stream.kmp.app.ui.location;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.adapter.AdapterActionListener;
import com.tordania.stream.kmp.app.data.api.entity.sport.LocationInfo;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.api.response.sport.LocationResponse;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.ui.pickup.PickUpActivity;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ListLocationActivity extends BaseActivityWithToolbar
        implements HasBasicToolbar, AdapterActionListener {


    @Inject
    vSportService service;
    @Inject
    AccountPreferences accountPreferences;

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @Bind(R.id.search_input)
    EditText search_input;


    private LocationAdapter mAdapter;
    private UserData userData;

    @Override
    public String getPageTitle() {
        return "List Location";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and injection must run before accountPreferences is read below.
        setContentView(R.layout.activity_location_list);
        ButterKnife.bind(this);
        Injector.obtain(this).inject(this);

        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());

        // Read once per creation; requestGetData uses its id_user on every later fetch.
        userData = accountPreferences.getUser();
        search_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // mAdapter stays null until the first onResume, so text typed before then is not
                // filtered; afterwards the filter runs on the adapter in place at the time of each
                // edit.
                if (mAdapter != null) mAdapter.getFilter().filter(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after coming back from PickUpActivity,
        // so the list is reloaded each time.
        fetchData();
    }
    @OnClick(R.id.add_location)
    public void addLocation(){
        startActivity(new Intent(this, PickUpActivity.class));
    }

    private void fetchData() {
        ultimateRecyclerView.setHasFixedSize(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ultimateRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The divider is added on the first fetch only; the recycler view keeps it.
        if (mAdapter == null) ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.divider_height_list_date).color(Color.TRANSPARENT).build()
        );
        // A fresh adapter replaces the old one on every fetch, so rows from a previous fetch are
        // not kept.
        mAdapter = new LocationAdapter(this);
        mAdapter.setAdapterActionListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);

        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        ultimateRecyclerView.hideEmptyView();

        ultimateRecyclerView.setAdapter(mAdapter);
        ultimateRecyclerView.setFilterTouchesWhenObscured(true);
        requestGetData(0);
    }


    private void requestGetData(int defaultCursor) {
        // The spinner stays on until one of the two callbacks below turns it off.
        ultimateRecyclerView.setRefreshing(true);

        service.getLocation(userData.id_user, new Callback<LocationResponse>() {
            @Override
            public void success(LocationResponse locationResponse, Response response) {
                ultimateRecyclerView.setRefreshing(false);
                if (ultimateRecyclerView == null || locationResponse.value == null)
                    return;

                List<LocationInfo> listData = locationResponse.value;

                // Clearing first makes a refetch replace the list rather than append to it: two
                // fetches of three locations show three rows, not six.
                mAdapter.clear();
                updateData(listData);

            }

            @Override
            public void failure(RetrofitError error) {
                ultimateRecyclerView.setRefreshing(false);
                showAlert("Server Error");
            }
        });
    }

    private void updateData(List<LocationInfo> listData) {
        mAdapter.add(listData);
    }

    @Override
    public void onItemClickListener(int position, Object model) {
        // model is the LocationInfo the adapter bound to the tapped row, hence the cast; for
        // latitude -6.2 and longitude 106.8 the URI below becomes google.navigation:q=-6.2,106.8,
        // and setPackage limits the intent to that single package.
        LocationInfo data = (LocationInfo) model;
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+ String.valueOf(data.latitude) + "," + String.valueOf(data.longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }
}
