/*
 * Shows one form that either registers a new account or updates the stored one, depending on
 * whether accountPreferences holds a user. onCreate binds the views, injects the services and
 * fills the four spinners from the cached config. It then attaches listeners that narrow the
 * choices in a chain: a pengda selection rebuilds the cabang list, and a cabang selection rebuilds
 * the kolat list. In edit mode, modeEdit prefills the form and hides the password and security
 * question. onDaftarClick validates the fields, packs them with the picked photo and the date in
 * tglLahir into a multipart body, and sends it to registerUser or updateUser.
 */
package com.tordania.stream.kmp.app.ui.signup;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.CabangEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.KolatEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.PengdaEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.UploadImageEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.api.request.sport.RegisterBody;
import com.tordania.stream.kmp.app.data.api.response.sport.AuthenticateResponse;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.helper.ImageHelper;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.utils.FileUtils;
import com.tordania.stream.kmp.app.utils.PermissionUtils;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.FormInputSpinnerView;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import org.apache.commons.io.FilenameUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;

public class VacancyRegisterActivity extends BaseActivityWithToolbar implements HasBasicToolbar {
    public static final String PAGE_TITLE = "Daftar";
    /**
     * Identifies the storage permission request made in onCreate.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 326;
    /**
     * Receives the multipart body for both the register call and the update call in onDaftarClick.
     */
    @Inject
    vAuthenticationService authService;
    /**
     * Supplies the cached config behind every spinner. A non-null getUser() switches the screen
     * into edit mode and is checked again during validation and at submit time.
     */
    @Inject
    AccountPreferences accountPreferences;
    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.email_input)
    VacancyFormInputView userEmail;
    @Bind(R.id.password_input)
    VacancyFormInputView userPassword;
    @Bind(R.id.nama_input)
    VacancyFormInputView nama;
    @Bind(R.id.no_tlpn_input)
    VacancyFormInputView noTelepon;
    @Bind(R.id.question)
    VacancyFormInputView question;
    @Bind(R.id.profile)
    ImageView profile;
    @Bind(R.id.loading_view)
    LoadingView loadingView;
    @Bind(R.id.content)
    RelativeLayout contentView;
    @Bind(R.id.cabang_input)
    Spinner cabangInput;
    @Bind(R.id.kolat_input)
    Spinner kolat_input;
    @Bind(R.id.pengda_input)
    Spinner pengda_input;
    @Bind(R.id.tingkat_input)
    Spinner tingkatInput;
    @Bind(R.id.ktp_input)
    VacancyFormInputView nik;
    @Bind(R.id.tanggal_lahir)
    EditText tanggal_lahir_input;
    @Bind(R.id.pekerjaan)
    VacancyFormInputView pekerjaan;
    @Bind(R.id.jabatan_input)
    VacancyFormInputView jabatan_pengurus;
    @Bind(R.id.tempat_lahir_input)
    EditText tempatLahirInput;
    @Bind(R.id.daftar_button)
    TextView daftar_button;
    @Bind(R.id.text_question)
    TextView text_question;
    /**
     * Options for jenisKelamin. modeEdit maps the saved value back with indexOf, so a stored value
     * must match one of these strings exactly or the first option is selected.
     */
    String[] JENIS_KELAMIN = new String[]{"Laki-laki","Perempuan"};
    /**
     * The birth date that is validated and sent. onCreate, the date dialog and modeEdit each set
     * it together with tanggal_lahir_input, and onDaftarClick reads it instead of the EditText.
     */
    String tglLahir;
    /**
     * Stays null until an image is picked. It is then passed to RegisterBody as is, also in edit
     * mode.
     */
    private UploadImageEntity photo;
    /**
     * Spinner order for tingkatInput. modeEdit's indexOf on this array gives a valid spinner
     * position only because tingkatAdapter is built from a copy in the same order.
     */
    String[] TINGKAT = new String[] { "Dasar I","Dasar II","Balik I","Balik  II",
                                        "Kombinasi I","Kombinasi II","Khusus I","Khusus II","Khusus III",
                                        "Kesegaran","Inti I","Inti II"};

    /**
     * Inner class, so a pick writes photo and the profile preview of this activity.
     */
    public class PickerListener implements Picker.PickListener{

        @Override
        public void onPickedSuccessfully(ArrayList<ImageEntry> images) {
            // If more than one entry arrives, each pass overwrites photo and the preview, so the
            // last image is the one shown and uploaded.
            for (ImageEntry image : images) {
                // The file name and MIME type come from the compressed copy's path, not from the
                // original image.
                final String compressedFilePath = ImageHelper.compressImage(image.path);
                final String filename = FilenameUtils.getName(compressedFilePath);
                final String mimeType = FileUtils.getMimeType(compressedFilePath);

                photo = new UploadImageEntity(String.valueOf(image.imageId),
                        compressedFilePath, filename, mimeType);

                // The preview is decoded from the compressed file, so it shows exactly what will
                // be uploaded.
                Bitmap imageBitmap = BitmapFactory.decodeFile(compressedFilePath);
                profile.setImageBitmap(imageBitmap);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    @Override public String getPageTitle() {
        return PAGE_TITLE;
    }

    /**
     * Views are bound first, then dependencies are injected, because setSpinner reads
     * accountPreferences. setSpinner must run before the listeners and modeEdit, since both rely
     * on the cached lists and on kolatAdapter and cabangAdapter.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vacancy_activity_register);
        ButterKnife.bind(this);
        Injector.obtain(this).inject(this);
        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());
        // Fills the gender options before modeEdit may select one of them.
        jenisKelamin.setAutoCompleteValue(Arrays.asList(JENIS_KELAMIN));
        // Locale.US keeps the digits ASCII in yyyy-MM-dd, the same pattern the date dialog writes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        tanggal_lahir_input.setText(currentDateandTime);
        // tglLahir starts as today's date, so the blank-date check in onDaftarClick passes unless
        // modeEdit loads an empty date.
        tglLahir = tanggal_lahir_input.getText().toString();
        // Asks for storage read access, which the image picker and the decodeFile preview need to
        // read photos.
        PermissionUtils.requestPermission(this, contentView, Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSIONS_REQUEST_CODE);

        setSpinner();
        setupSpinnerAfterEffect();

        // Runs after setupSpinnerAfterEffect, so the pengda listener is already attached when
        // modeEdit changes the pengda selection.
        if(accountPreferences.getUser() != null){
            modeEdit();}
    }

    /**
     * Android also reports the initial spinner selection once the spinner is laid out, so this
     * chain runs at startup too. That first run replaces the unfiltered cabang and kolat lists
     * from setSpinner with filtered ones.
     */
    private void setupSpinnerAfterEffect(){
        pengda_input.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes pengdaList directly. This works only because
                // pengdaAdapter was built from configEntity.pengda in the same order.
                int id_pengda = pengdaList.get(position).id;
                setupCabang(id_pengda);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        cabangInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cabang id is found by the displayed name, not by position, because
                // cabangAdapter holds a filtered subset whose positions do not line up with
                // cabangList.
                String namaCabang = cabangInput.getSelectedItem().toString();
                int id_cabang = getIdCabang(namaCabang);
                setupKolat(id_cabang);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    /**
     * Linear, case-insensitive search of the full cabangList in which the first match wins. It
     * returns 0 when no name matches.
     */
    private int getIdCabang(String namaCabang){
        int id_cabang = 0;
        for(CabangEntity val : cabangList){
            if(val.nama.equalsIgnoreCase(namaCabang)){
                id_cabang = val.id;
                break;
            }
        }
        return id_cabang;
    }

    private void setupKolat(int id_cabang){
        // clear() works because kolatAdapter wraps a mutable ArrayList. An adapter over Arrays.asList
        // would throw UnsupportedOperationException here.
        kolatAdapter.clear();
        List<String> kolatNames = new ArrayList<>();
        for(KolatEntity value : kolatList){
            // A 0 from a failed getIdCabang lookup matches only kolat entries whose id_cabang is
            // 0.
            if(value.id_cabang == id_cabang)
                kolatNames.add(value.nama);
        }
        kolatAdapter.addAll(kolatNames);
        kolatAdapter.notifyDataSetChanged();
        // Setting the adapter again moves the spinner back to its first item. The edit-mode line
        // below then restores the saved choice.
        kolat_input.setAdapter(kolatAdapter);
        // getPosition returns -1 when the saved kolat is not in the filtered list, and Math.max
        // turns that into position 0. For example, with the list [A, B] and saved value C, the
        // selection becomes A.
        if(accountPreferences.getUser() != null)
            kolat_input.setSelection(Math.max(0, kolatAdapter.getPosition(accountPreferences.getUser().kolat)));
    }

    /**
     * Shared by setSpinner, which creates it over a mutable list, and setupCabang, which clears
     * and refills it.
     */
    private ArrayAdapter<String> cabangAdapter;
    /**
     * The full, unfiltered cabang list from the config, used for filtering by pengda and for
     * looking up ids by name.
     */
    private List<CabangEntity> cabangList;
    /**
     * Shows only the cabang of the given pengda, restores the saved cabang in edit mode, and then
     * rebuilds kolat for whatever is selected.
     */
    private void setupCabang(int id_pengda){
        cabangAdapter.clear();
        List<String> cabangNames = new ArrayList<>();
        for(CabangEntity value : cabangList){
            if(value.id_pengda == id_pengda){
                cabangNames.add(value.nama);
            }
        }
        cabangAdapter.addAll(cabangNames);
        cabangAdapter.notifyDataSetChanged();
        cabangInput.setAdapter(cabangAdapter);
        if(accountPreferences.getUser() != null)
            cabangInput.setSelection(Math.max(0, cabangAdapter.getPosition(accountPreferences.getUser().cabang)));

        // getSelectedItem is null when no cabang belongs to this pengda. The kolat list is then
        // not rebuilt and keeps its previous entries.
        if(cabangInput.getSelectedItem() != null){
            String namaCabang = cabangInput.getSelectedItem().toString();
            int id_cabang = getIdCabang(namaCabang);
            setupKolat(id_cabang);
        }
    }

    private void modeEdit(){
        UserData userData = accountPreferences.getUser();
        if (userData != null) {
            // These inputs are hidden because onDaftarClick skips the password and question checks
            // when a user is stored, and an update sends an empty password.
            userPassword.setVisibility(View.GONE);
            question.setVisibility(View.GONE);
            text_question.setVisibility(View.GONE);

            userEmail.setInputText(userData.Email);
            // Email is shown but locked, so an update always sends the stored address.
            userEmail.setInputEnabled(false);
            nama.setInputText(userData.nama);
            noTelepon.setInputText(userData.nomer_telepon);
            // A stored value that is not in JENIS_KELAMIN gives -1, which Math.max turns into the
            // first option.
            jenisKelamin.setSelection(Math.max(0, Arrays.asList(JENIS_KELAMIN).indexOf(userData.jenis_kelamin)));
            daftar_button.setText("Update Profile");

            ConfigEntity configEntity = accountPreferences.getConfig();
            if(configEntity != null){
                // The names are rebuilt in config order, matching pengdaAdapter. The index found is
                // therefore a spinner position, and selecting it fires the cascade that restores
                // the saved cabang and kolat.
                List<String> pengdaNames = new ArrayList<>();
                for(PengdaEntity value : configEntity.pengda)
                    pengdaNames.add(value.nama);

                // An unknown pengda name falls back to position 0, which then drives the cabang
                // and kolat lists.
                pengda_input.setSelection(Math.max(0, pengdaNames.indexOf(userData.pengda)));
                // tingkat falls back to position 0 the same way when the stored value is not in
                // TINGKAT.
                tingkatInput.setSelection(Math.max(0, Arrays.asList(TINGKAT).indexOf(userData.tingkat)));
            }

            nik.setInputText(userData.nik);
            pekerjaan.setInputText(userData.pekerjaan);
            jabatan_pengurus.setInputText(userData.jabatan_pengurus);
            tempatLahirInput.setText(userData.tempat_lahir);
            tanggal_lahir_input.setText(userData.tanggal_lahir);
            // Keeps tglLahir in step with the field, because validation and submit read tglLahir.
            tglLahir = userData.tanggal_lahir;

            // The stored photo is only displayed. photo stays null unless a new image is picked,
            // so the preview here is not what gets sent.
            if(!StringUtils.isBlank(userData.photo)){
                Picasso.with(this).load(userData.photo)
                        .placeholder(R.drawable.user_placeholder)
                        .fit()
                        .centerCrop()
                        .into(profile);
            }
        }
    }

    /**
     * kolatList and pengdaList are assigned once in setSpinner and read by the selection listeners
     * and filters.
     */
    private List<KolatEntity> kolatList;
    private List<PengdaEntity> pengdaList;
    /**
     * Created in setSpinner and then cleared and refilled by setupKolat.
     */
    private ArrayAdapter<String> kolatAdapter;
    private void setSpinner(){
        // The config must already be cached, because its lists are read immediately with no null
        // check.
        final ConfigEntity configEntity = accountPreferences.getConfig();
        kolatList = configEntity.kolat;
        pengdaList = configEntity.pengda;
        cabangList = configEntity.cabang;
        // Each adapter gets its own ArrayList, because setupCabang and setupKolat later clear
        // and refill cabangAdapter and kolatAdapter in place.
        ArrayList<String> tingkatNames = new ArrayList<String>();
        tingkatNames.addAll(Arrays.asList(TINGKAT));
        ArrayAdapter<String> tingkatAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tingkatNames);
        tingkatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tingkatInput.setAdapter(tingkatAdapter);

        // pengdaAdapter can stay local because its contents are never changed after this point.
        List<String> pengdaNames = new ArrayList<>();
        for(PengdaEntity value : configEntity.pengda)
            pengdaNames.add(value.nama);
        ArrayAdapter<String> pengdaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pengdaNames);
        pengdaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pengda_input.setAdapter(pengdaAdapter);

        // cabang and kolat start out unfiltered, showing every entry, until the pengda and cabang
        // listeners narrow them.
        List<String> cabangNames = new ArrayList<>();
        for(CabangEntity value : configEntity.cabang)
            cabangNames.add(value.nama);
        cabangAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cabangNames);
        cabangAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cabangInput.setAdapter(cabangAdapter);

        List<String> kolatNames = new ArrayList<>();
        for(KolatEntity value : configEntity.kolat)
            kolatNames.add(value.nama);
        kolatAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kolatNames);
        kolatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kolat_input.setAdapter(kolatAdapter);
    }

    @Bind(R.id.jenis_kelamin)
    FormInputSpinnerView jenisKelamin;

    @OnClick(R.id.tanggal_lahir)
    public void onTglLahir() {
        onCalendarShow();
    }

    /**
     * Builds a date dialog with a spinner-style DatePicker, because the calendar view is hidden.
     * The picker opens at today's date, not at the value already in the field.
     */
    private void onCalendarShow() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final DatePicker input = new DatePicker(this, null, android.R.style.Theme_Holo_Dialog_NoActionBar);

        input.setCalendarViewShown(false);
        alert.setView(input);

        alert.setPositiveButton("SET",
                (dialog, whichButton) -> {
                    try {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker.getMonth and Calendar both count months from 0, so they pass
                        // straight through. Month index 0 with day 5 formats as -01-05 in
                        // yyyy-MM-dd.
                        newDate.set(input.getYear(), input.getMonth(), input.getDayOfMonth());
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        tanggal_lahir_input.setText(dateFormatter.format(newDate.getTime()));
                        tglLahir = tanggal_lahir_input.getText().toString();
                    }catch (Exception e){
                        Dialog d = new Dialog(VacancyRegisterActivity.this);
                        d.setTitle("MUST INSERT NUMBER");
                        d.show();
                    }

                });

        // There is no cancel button, so the dialog closes through back or an outside tap without
        // changing anything.
        alert.show();
    }

    @OnClick(R.id.profile)
    public void onProfileClick(){
        // Single-image mode. The result arrives in PickerListener.onPickedSuccessfully, which
        // updates photo and the preview.
        final Picker picker = new Picker.Builder(this, new PickerListener(),R.style.MultipleImagePicker).setPickMode(Picker.PickMode.SINGLE_IMAGE).build();
        picker.startActivity();
    }

    @OnClick(R.id.daftar_button)
    public void onDaftarClick() {
        // Checks run top to bottom. The first failure shows its error, focuses that input and
        // returns, so at most one error appears per tap.
        if (StringUtils.isBlank(userEmail.getInputText())) {
            userEmail.showError("Email kosong.");
            userEmail.setFocusOnView();
            return;
        } else if (!StringUtils.isValidEmailAddress(userEmail.getInputText())) {
            userEmail.showError("Format email salah.");
            userEmail.setFocusOnView();
            return;
        } else if (StringUtils.isBlank(userPassword.getInputText()) && accountPreferences.getUser() == null) {
            userPassword.showError("Password kosong.");
            userPassword.setFocusOnView();
            return;
        } else if (userPassword.getInputText().length() < 6 && accountPreferences.getUser() == null) {
            userPassword.showError("Password minimal 6.");
            userPassword.setFocusOnView();
            return;
        } else if (StringUtils.isBlank(nama.getInputText())) {
            nama.showError("Nama kosong.");
            nama.setFocusOnView();
            return;
        } else if (StringUtils.isBlank(question.getInputText()) && accountPreferences.getUser() == null) {
            question.showError("Security Question tidak boleh kosong.!");
            question.setFocusOnView();
            return;
        } else if (StringUtils.isBlank(noTelepon.getInputText())) {
            noTelepon.showError("Nomer telepon kosong.");
            noTelepon.setFocusOnView();
            return;
        } else if (StringUtils.isBlank(tempatLahirInput.getText().toString())) {
            tempatLahirInput.setError("Tempat lahir kosong.");
            tempatLahirInput.requestFocus();
            return;
        }else if (StringUtils.isBlank(tglLahir)) {
            showAlert("Tgl lahir kosong");
            return;
        }

        // The loading view stays up until one of the callbacks below hides it, on success or on
        // failure.
        loadingView.show();
        String password = "";
        String idUser = "";
            // Registering sends the typed password and an empty user id. Updating sends the stored
            // id_user and an empty password.
            if(accountPreferences.getUser() == null){
                password = userPassword.getInputText();
            }else{
                idUser = String.valueOf(accountPreferences.getUser().id_user);
            }

        // The spinners contribute their displayed names, not ids. question is read even in edit
        // mode, where it is hidden.
        MultipartTypedOutput fileRequest = new RegisterBody(idUser,
                userEmail.getInputText(), password, nama.getInputText(),noTelepon.getInputText(),
                "costumer", cabangInput.getSelectedItem().toString(),
                tingkatInput.getSelectedItem().toString(), tempatLahirInput.getText().toString(), tglLahir,
                jenisKelamin.getInputText(),nik.getInputText(),pekerjaan.getInputText(),jabatan_pengurus.getInputText(),
                kolat_input.getSelectedItem().toString(), pengda_input.getSelectedItem().toString(),
                question.getInputText(), photo).getUploadMultipart();

        if(accountPreferences.getUser() == null) {
            // The multipart body's own MIME type is passed along, since a multipart content type
            // carries the boundary that separates its parts.
            authService.registerUser(fileRequest.mimeType(), fileRequest, new retrofit.Callback<AuthenticateResponse>() {
                @Override
                public void success(AuthenticateResponse authenticateResponse, Response response) {
                    loadingView.hide();
                    Toast.makeText(VacancyRegisterActivity.this, "Anda berhasil terdaftar.",
                            Toast.LENGTH_SHORT).show();
                    // After registering, the screen only closes and stores no user.
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingView.hide();
                    handleError(error);
                }
            });
        }else{
            authService.updateUser(fileRequest.mimeType(), fileRequest, new retrofit.Callback<AuthenticateResponse>() {
                @Override
                public void success(AuthenticateResponse authenticateResponse, Response response) {
                    loadingView.hide();
                    Toast.makeText(VacancyRegisterActivity.this, "Data berhasil di update.",
                            Toast.LENGTH_SHORT).show();
                    // The user returned by the server replaces the stored one, so later reads of
                    // getUser see the updated profile.
                    accountPreferences.setUser(authenticateResponse.value);
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingView.hide();
                    handleError(error);
                }
            });
        }

    }
}
