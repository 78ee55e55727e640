/*
 * Shows the account and menu screen for either a signed-in user or a guest, and routes each menu
 * tap to another screen. After onCreateView inflates and binds the layout, onViewCreated injects
 * the service and preferences, reads the stored user, registers for preference changes and
 * renders. A later change to the "user_info" key re-renders the screen, and onResume refreshes the
 * profile photo. Most click handlers just start an activity; vipClick and onProfileClick first
 * check the stored user, and logOut goes through a LogoutDelegate. The preference listener
 * registered in onViewCreated is removed in onDetach.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.api.request.sport.LanggananBody;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.LogoutDelegate;
import com.tordania.stream.kmp.app.ui.VcardActivity;
import com.tordania.stream.kmp.app.ui.file.FIleActivity;
import com.tordania.stream.kmp.app.ui.home.StreamActivity;
import com.tordania.stream.kmp.app.ui.kegiatan.KegiatanActivity;
import com.tordania.stream.kmp.app.ui.location.ListLocationActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;
import com.tordania.stream.kmp.app.ui.news.NewsActivity;
import com.tordania.stream.kmp.app.ui.pemesanan.PemesananActivity;
import com.tordania.stream.kmp.app.ui.shop.KeranjangActivity;
import com.tordania.stream.kmp.app.ui.shop.ShopCategoryListActivity;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;
import com.tordania.stream.kmp.app.ui.video.VideoListActivity;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.SettingProfileView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingsFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The bound views are set by ButterKnife.bind in onCreateView and stay null until then.
     */
    @Bind(R.id.profile_view) SettingProfileView profileView;
    @Bind(R.id.logout_button) TextView logoutButton;
    @Bind(R.id.feedback_button) TextView feedbackButton;
    @Bind(R.id.contact_button) TextView contactButton;
    @Bind(R.id.app_version_text) TextView appVersion;
    @Bind(R.id.guest_info_container) LinearLayout guestContainer;
    @Bind(R.id.user_info_container) LinearLayout userContainer;
    @Bind(R.id.vip_menu) TextView vipMenu;
    /**
     * Both injected fields are set by Injector in onViewCreated, so they are still null during
     * onCreateView.
     */
    @Inject vSportService service;
    @Inject AccountPreferences accountPreferences;
    private final String SKUS = "com.tordania.stream.kmp.app.langganan.monthly.item03";
    final  int requestCodeFavorite = 1029;
    private boolean isPay = false;


    /**
     * A new delegate is built on each onViewCreated, tied to the host activity.
     */
    LogoutDelegate logoutDelegate;


    /**
     * Each URI prefix pairs with the app package below it. That pairing has the shape
     * navigateToSocialMediaView takes as uriUrl and packageApp.
     */
    private static final String URI_FACEBOOK = "fb://facewebmodal/f?href=";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private static final String URI_TWITTER = "twitter://user?user_id=";
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    private static final String URI_INSTAGRAM = "http://instagram.com/_u/";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";


    /**
     * vipClick compares the user's flag against the basic value, ignoring case.
     */
    private static  final String USER_COSTUMER_BASIC = "basic";
    private static  final String USER_COSTUMER_PREMIUM = "premium";


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding here means populateSettings, called later from onViewCreated, finds every view
        // field set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before the lines below, because they use accountPreferences.
        Injector.obtain(getContext()).inject(this);

        logoutDelegate = new LogoutDelegate(getActivity());

        UserData userInfo = accountPreferences.getUser();

        // Registering before the first render means any user change from this point calls
        // onSharedPreferenceChanged. The listener is removed in onDetach.
        accountPreferences.registerListener(this);

        populateSettings(userInfo);
    }


    /**
     * A null user means signed out: the name falls back to a fixed placeholder and the photo is
     * cleared, and the guest container with its sign-in button shows. A signed-in user's photo is
     * set in onResume, not here.
     */
    private void populateSettings(UserData userInfo){
        if (userInfo == null){
            guestContainer.setVisibility(View.VISIBLE);
            // Only the guest branch changes the visibility of feedbackButton.
            feedbackButton.setVisibility(View.GONE);
            profileView.setUserName("Sari");
            profileView.setUserPhotos(null);
        }else{
            guestContainer.setVisibility(View.GONE);
            profileView.setUserName(userInfo.nama);
        }
        // version name / version code / build tag
        String version = String.format("%s/%s/%s", "1.0.0", 9, "");

        // With these arguments the text is "1.0.0/9/". The build tag is empty, so the string ends
        // with a slash.
        appVersion.setText(version);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For a signed-in user the photo is reset on every resume, read from a fresh getUser call.
        // For a guest, the photo cleared in populateSettings stays.
        if (accountPreferences.getUser() != null)
            profileView.setUserPhotos(accountPreferences.getUser().photo);
    }

    /**
     * Opens WebviewActivity with the url under the key "url" and the title under EXTRA_TITLE,
     * which WebviewActivity shows in its toolbar.
     */
    private void navigateWebViewLegal(String url, String title) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(WebviewActivity.EXTRA_TITLE,title);
        startActivity(intent);
    }

    /**
     * First aims the deep link at the named app package. If no activity in that package handles
     * it, ActivityNotFoundException falls back to viewing webUrl with no package set, so any
     * handler for that URL can open it.
     */
    private void navigateToSocialMediaView(String packageApp, String uriUrl, String webUrl) {
        Uri uri = Uri.parse(uriUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageApp);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    @OnClick(R.id.sign_in_button)
    public void signIn() {
        Intent intent = new Intent(getContext(), VacancyLoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.vip_menu)
    public void vipClick(){
        // A guest tap does nothing. A blank flag, or "basic" in any letter case such as "BASIC",
        // shows the premium-only toast. Any other non-blank flag, for example "premium", opens
        // FIleActivity.
        if (accountPreferences.getUser() != null){
            if (StringUtils.isBlank(accountPreferences.getUser().flag)){
                Toast.makeText(getContext(), "this feature for user premium",Toast.LENGTH_LONG).show();
            }else if (accountPreferences.getUser().flag.equalsIgnoreCase(USER_COSTUMER_BASIC)){
                Toast.makeText(getContext(), "this feature for user premium",Toast.LENGTH_LONG).show();
            }else{
                Intent intent = new Intent(getContext(), FIleActivity.class);
                startActivity(intent);
            }
        }

    }

    @OnClick(R.id.logout_button)
    public void logOut() {
        // Calls logOutAccount only when isInitLogout returns false.
        if (!logoutDelegate.isInitLogout())
        logoutDelegate.logOutAccount();
    }

    @OnClick(R.id.event_button)
    public void onEventClick(){
        Intent intent = new Intent(getContext(), KegiatanActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_view)
    public void onProfileClick(){
        // Guests get no dialog. The positive button opens VacancyRegisterActivity and the negative
        // button opens ChnagePasswordActivity, both started from this fragment.
        if (accountPreferences.getUser() != null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle("EDIT PROFILE");
            alert.setMessage("Edit profile anda ?");
            alert.setPositiveButton("EDIT PROFILE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent = new Intent(getContext(), VacancyRegisterActivity.class);
                    startActivity(intent);
                }
            });
            alert.setNegativeButton("EDIT PASSWORD", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent = new Intent(getContext(), ChnagePasswordActivity.class);
                    startActivity(intent);
                }
            });
            alert.show();
        }
    }

    @OnClick(R.id.video_on_demmand_button)
    public void onMyVideoClick() {
        Intent intent = new Intent(getContext(), VideoListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.balance_details)
    public void onOrdersClick() {
        Intent intent = new Intent(getContext(), PemesananActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.online_payement)
    public void onOnlinePayment() {
        // Shows a short toast and starts nothing.
        Toast.makeText(getContext(),"Under Development",Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.setting)
    public void onCartClick() {
        Intent intent = new Intent(getContext(), KeranjangActivity.class);

        startActivity(intent);
    }

    @OnClick(R.id.shop_button)
    public void onShopClick() {
        Intent intent = new Intent(getContext(), ShopCategoryListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.news_button)
    public void onStreamClick() {
        Intent intent = new Intent(getContext(), StreamActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.news_mp_button)
    public void onNewsMPClick() {
        Intent intent = new Intent(getContext(), NewsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.vCard_button)
    public void onVcard() {
        Intent intent = new Intent(getContext(), VcardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.hot_news_button)
    public void onHotNewsClick() {
        // Opens the same NewsActivity as onNewsMPClick, with no extras to tell the two apart.
        Intent intent = new Intent(getContext(), NewsActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.beli_bayar_button)
    public void beliBayar() {
        // Shows a long toast and starts nothing.
        Toast.makeText(getContext(),"Coming Soon",Toast.LENGTH_LONG).show();
    }


    @OnClick(R.id.location_button)
    public void onLocationClick() {
        Intent intent = new Intent(getContext(), ListLocationActivity.class);
        startActivity(intent);
    }


    @Override
    public void onDetach() {
        // Unregistering here pairs with the registration in onViewCreated, so preference changes
        // stop reaching this fragment once it is detached.
        accountPreferences.unregisterListener(this);
        super.onDetach();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "user_info" key, in any letter case, re-renders the screen; all other keys are
        // ignored. The user is re-read from accountPreferences, not from the sharedPreferences
        // argument.
        if (key.equalsIgnoreCase("user_info")){
            UserData userInfo = accountPreferences.getUser();
            populateSettings(userInfo);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the superclass with no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sendDataLanggananToServer() {
        // Does nothing for a guest. Otherwise it sends the user's id_user wrapped in a
        // LanggananBody; both callbacks are empty, so neither success nor failure changes the
        // screen.
        if (accountPreferences.getUser() != null) {
            service.insertPaymentLangganan(new LanggananBody(accountPreferences.getUser().id_user), new Callback<SuccessResponses>() {
                @Override
                public void success(SuccessResponses successResponses, Response response) {
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                }
            });
        }
    }
}
