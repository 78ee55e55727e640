/*
 * Form screen that saves a new named location with coordinates for the signed-in user. onCreate
 * sets the layout, binds the views and injects the service and account preferences, and only then
 * sets up the toolbar that depends on them. onSaveClick checks that all four fields are filled and
 * that both coordinates parse as numbers, shows the loading view, and posts the values. On success
 * it shows a toast and closes the screen; on failure it hides the loader and passes the error to
 * handleError.
 */
package com.tordania.stream.kmp.app.ui.pickup;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.request.sport.LocationBody;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adds a location of the user: its name, place and coordinates.
 */
public class PickUpActivity extends BaseActivityWithToolbar implements HasBasicToolbar {

    /**
     * Filled by PickUpActivity_MembersInjector during onCreate and null before that, so nothing
     * may call the service earlier.
     */
    @Inject
    vSportService service;
    @Inject
    AccountPreferences accountPreferences;

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.nama_input)
    VacancyFormInputView namaInput;
    @Bind(R.id.place_input)
    VacancyFormInputView placeInput;
    @Bind(R.id.latitude_input)
    VacancyFormInputView latitudeInput;
    @Bind(R.id.longitude_input)
    VacancyFormInputView longitudeInput;
    @Bind(R.id.loading_view)
    LoadingView loadingView;

    @Override
    public String getPageTitle() {
        return "Tambah Lokasi";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        // Binding has to follow setContentView and come before setupToolbar and the toolbar calls
        // below, because those calls read the toolbar field that this fills.
        ButterKnife.bind(this);
        Injector.obtain(this).inject(this);
        setupToolbar(toolbar);
        // Makes the toolbar's back arrow call this activity's onBackPressed.
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());
    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // Fields are checked in screen order, so only the first blank one gets the error and
        // focus, and nothing is sent.
        VacancyFormInputView[] fields = {namaInput, placeInput, latitudeInput, longitudeInput};
        for (VacancyFormInputView field : fields) {
            if (StringUtils.isBlank(field.getInputText())) {
                field.showError("Tidak boleh kosong.");
                field.setFocusOnView();
                return;
            }
        }
        double latitude, longitude;
        // Tracks which coordinate is being parsed so the catch marks the right field. It moves on
        // to longitudeInput only after latitude has parsed, so "abc" in latitude leaves it on
        // latitudeInput, while "1.5" in latitude and "x" in longitude flag longitude.
        VacancyFormInputView parsed = latitudeInput;
        try {
            latitude = Double.parseDouble(latitudeInput.getInputText());
            parsed = longitudeInput;
            longitude = Double.parseDouble(longitudeInput.getInputText());
        } catch (NumberFormatException e) {
            parsed.showError("Koordinat bukan angka.");
            parsed.setFocusOnView();
            return;
        }
        // Shown before the call starts; both the success and the failure callback hide it again.
        loadingView.show();
        // Name and place are sent exactly as typed, and only the coordinates are converted to
        // numbers.
        service.insertLocation(new LocationBody(accountPreferences.getUser().id_user, latitude, longitude,
                namaInput.getInputText(), placeInput.getInputText()), new Callback<SuccessResponses>() {
            @Override
            public void success(SuccessResponses successResponses, Response response) {
                loadingView.hide();
                Toast.makeText(PickUpActivity.this, "Lokasi tersimpan.", Toast.LENGTH_SHORT).show();
                // The screen closes only after the server reports success.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingView.hide();
                // On failure the screen stays open with the input kept, so the user can save
                // again.
                handleError(error);
            }
        });
    }
}
