/*
 * Connects the views of the registration layout to the fields of a VacancyRegisterActivity and
 * wires three click handlers to its methods. unbind later clears those fields. bind looks up each
 * view by resource id in source, casts it to the field's declared type and stores it on target.
 * unbind nulls the same twenty-one fields. ButterKnife.bind in the activity reaches both methods
 * through the ViewBinder interface.
 */
package com.tordania.stream.kmp.app.ui.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.widget.FormInputSpinnerView;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

/**
 * T is bounded by the activity so the binder can write its fields directly, which is why those
 * fields are package-private rather than private.
 */
public class VacancyRegisterActivity$$ViewBinder<T extends VacancyRegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is missing from source, and castView throws if the view
     * has a different type. The quoted text names the field or method in that error message. A
     * layout that lacks one of these ids therefore fails here rather than later with a null field.
     * target is final so the anonymous listeners below can capture it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.<ToolbarBasicView>castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.email_input, "field 'userEmail'");
        target.userEmail = finder.<VacancyFormInputView>castView(view, R.id.email_input, "field 'userEmail'");
        view = finder.findRequiredView(source, R.id.password_input, "field 'userPassword'");
        target.userPassword = finder.<VacancyFormInputView>castView(view, R.id.password_input, "field 'userPassword'");
        view = finder.findRequiredView(source, R.id.nama_input, "field 'nama'");
        target.nama = finder.<VacancyFormInputView>castView(view, R.id.nama_input, "field 'nama'");
        view = finder.findRequiredView(source, R.id.no_tlpn_input, "field 'noTelepon'");
        target.noTelepon = finder.<VacancyFormInputView>castView(view, R.id.no_tlpn_input, "field 'noTelepon'");
        view = finder.findRequiredView(source, R.id.question, "field 'question'");
        target.question = finder.<VacancyFormInputView>castView(view, R.id.question, "field 'question'");
        // One lookup serves both the profile field and its click handler, which is why the message
        // names both.
        view = finder.findRequiredView(source, R.id.profile, "field 'profile' and method 'onProfileClick'");
        target.profile = finder.<ImageView>castView(view, R.id.profile, "field 'profile'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a fast double tap reaches onProfileClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClick();
            }
        });
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.<LoadingView>castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
        target.contentView = finder.<RelativeLayout>castView(view, R.id.content, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.cabang_input, "field 'cabangInput'");
        target.cabangInput = finder.<Spinner>castView(view, R.id.cabang_input, "field 'cabangInput'");
        view = finder.findRequiredView(source, R.id.kolat_input, "field 'kolat_input'");
        target.kolat_input = finder.<Spinner>castView(view, R.id.kolat_input, "field 'kolat_input'");
        view = finder.findRequiredView(source, R.id.pengda_input, "field 'pengda_input'");
        target.pengda_input = finder.<Spinner>castView(view, R.id.pengda_input, "field 'pengda_input'");
        view = finder.findRequiredView(source, R.id.tingkat_input, "field 'tingkatInput'");
        target.tingkatInput = finder.<Spinner>castView(view, R.id.tingkat_input, "field 'tingkatInput'");
        view = finder.findRequiredView(source, R.id.ktp_input, "field 'nik'");
        target.nik = finder.<VacancyFormInputView>castView(view, R.id.ktp_input, "field 'nik'");
        view = finder.findRequiredView(source, R.id.pekerjaan, "field 'pekerjaan'");
        target.pekerjaan = finder.<VacancyFormInputView>castView(view, R.id.pekerjaan, "field 'pekerjaan'");
        view = finder.findRequiredView(source, R.id.jabatan_input, "field 'jabatan_pengurus'");
        target.jabatan_pengurus = finder.<VacancyFormInputView>castView(view, R.id.jabatan_input, "field 'jabatan_pengurus'");
        view = finder.findRequiredView(source, R.id.tempat_lahir_input, "field 'tempatLahirInput'");
        target.tempatLahirInput = finder.<EditText>castView(view, R.id.tempat_lahir_input, "field 'tempatLahirInput'");
        // The register button gets the same debounced listener, so one burst of taps does not
        // start two submissions through onDaftarClick.
        view = finder.findRequiredView(source, R.id.daftar_button, "field 'daftar_button' and method 'onDaftarClick'");
        target.daftar_button = finder.<TextView>castView(view, R.id.daftar_button, "field 'daftar_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDaftarClick();
            }
        });
        view = finder.findRequiredView(source, R.id.text_question, "field 'text_question'");
        target.text_question = finder.<TextView>castView(view, R.id.text_question, "field 'text_question'");
        // Clicks on the birth date field go to onTglLahir, which opens the date dialog that writes
        // the field.
        view = finder.findRequiredView(source, R.id.tanggal_lahir, "field 'tanggal_lahir_input' and method 'onTglLahir'");
        target.tanggal_lahir_input = finder.<EditText>castView(view, R.id.tanggal_lahir, "field 'tanggal_lahir_input'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTglLahir();
            }
        });
        // jenisKelamin is declared near the end of the activity but is bound like the others. Each
        // lookup is independent, so the order of these blocks does not matter.
        view = finder.findRequiredView(source, R.id.jenis_kelamin, "field 'jenisKelamin'");
        target.jenisKelamin = finder.<FormInputSpinnerView>castView(view, R.id.jenis_kelamin, "field 'jenisKelamin'");
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding references to its views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.userEmail = null;
        target.userPassword = null;
        target.nama = null;
        target.noTelepon = null;
        target.question = null;
        target.profile = null;
        target.loadingView = null;
        target.contentView = null;
        target.cabangInput = null;
        target.kolat_input = null;
        target.pengda_input = null;
        target.tingkatInput = null;
        target.nik = null;
        target.pekerjaan = null;
        target.jabatan_pengurus = null;
        target.tempatLahirInput = null;
        target.daftar_button = null;
        target.text_question = null;
        target.tanggal_lahir_input = null;
        target.jenisKelamin = null;
    }
}
