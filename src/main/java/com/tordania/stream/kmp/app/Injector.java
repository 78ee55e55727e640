/*
 * Builds the app's single object graph by hand and hands its parts to screens and jobs. The
 * constructor makes one Gson, one AccountPreferences over the private "account" preferences file
 * and two RestAdapters, one per endpoint resource, then wraps each result in a Provider. Each
 * inject overload passes the providers its target needs to that target's members injector, which
 * reads them and sets the target's fields. Screens reach the graph through obtain, so it works
 * only after StreamApplication.onCreate has created it.
 */
package com.tordania.stream.kmp.app;

import android.content.Context;

import com.google.gson.Gson;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vOngkirService;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.fcm.FcmStorer;
import com.tordania.stream.kmp.app.fcm.UpdateDeviceTokenJob;
import com.tordania.stream.kmp.app.fcm.UpdateDeviceTokenJob_MembersInjector;
import com.tordania.stream.kmp.app.ui.BaseListActivity;
import com.tordania.stream.kmp.app.ui.BaseListActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.LogoutDelegate;
import com.tordania.stream.kmp.app.ui.LogoutDelegate_MembersInjector;
import com.tordania.stream.kmp.app.ui.NewMainActivity;
import com.tordania.stream.kmp.app.ui.NewMainActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.SplashActivity;
import com.tordania.stream.kmp.app.ui.SplashActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.VcardActivity;
import com.tordania.stream.kmp.app.ui.VcardActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.home.StreamActivity;
import com.tordania.stream.kmp.app.ui.home.StreamActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.location.ListLocationActivity;
import com.tordania.stream.kmp.app.ui.location.ListLocationActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity;
import com.tordania.stream.kmp.app.ui.login.VacancyLoginActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.news.NewsFragment;
import com.tordania.stream.kmp.app.ui.news.NewsFragment_MembersInjector;
import com.tordania.stream.kmp.app.ui.pickup.PickUpActivity;
import com.tordania.stream.kmp.app.ui.pickup.PickUpActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.settings.ChnagePasswordActivity;
import com.tordania.stream.kmp.app.ui.settings.ChnagePasswordActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.settings.SettingsFragment;
import com.tordania.stream.kmp.app.ui.settings.SettingsFragment_MembersInjector;
import com.tordania.stream.kmp.app.ui.shop.KeranjangActivity;
import com.tordania.stream.kmp.app.ui.shop.KeranjangActivity_MembersInjector;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity_MembersInjector;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The app's object graph: one AccountPreferences and one instance of each server interface,
 * handed to the screens by their members injectors.
 */
public final class Injector {
    /**
     * Each get on these four returns the object built in the constructor, so screens injected at
     * different times share it.
     */
    private final Provider<AccountPreferences> accountPreferences;
    private final Provider<vSportService> sportService;
    private final Provider<vAuthenticationService> authService;
    private final Provider<vOngkirService> ongkirService;
    /**
     * Unlike the others, this provider builds a new FcmStorer on every get; those instances still
     * share state through the "fcm" preferences file that each one opens.
     */
    private final Provider<FcmStorer> fcmStorer;

    Injector(Context context) {
        // One Gson serves the stored JSON and both converters, so preferences and network bodies
        // map fields the same way.
        Gson gson = new Gson();
        AccountPreferences preferences = new AccountPreferences(
                context.getSharedPreferences("account", Context.MODE_PRIVATE), gson);
        // The sport and account services share this adapter and its api_endpoint base; their paths
        // are relative to it.
        RestAdapter api = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_endpoint))
                .setConverter(new GsonConverter(gson))
                .build();
        // A second adapter with its own base, used only for the shipping-cost service.
        RestAdapter ongkir = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.ongkir_endpoint))
                .setConverter(new GsonConverter(gson))
                .build();
        vSportService sport = api.create(vSportService.class);
        vAuthenticationService auth = api.create(vAuthenticationService.class);
        vOngkirService cost = ongkir.create(vOngkirService.class);
        // The lambdas capture the objects built above, so get never builds them again; the context
        // kept for FcmStorer is the one the constructor received, the application itself when
        // StreamApplication creates it.
        accountPreferences = () -> preferences;
        sportService = () -> sport;
        authService = () -> auth;
        ongkirService = () -> cost;
        fcmStorer = () -> new FcmStorer(context);
    }

    /**
     * Works from any Context because it goes through the application context; it throws
     * ClassCastException if the application class is not StreamApplication, and returns null
     * before its onCreate has run.
     */
    public static Injector obtain(Context context) {
        return ((StreamApplication) context.getApplicationContext()).getInjector();
    }

    /**
     * Each overload fills only the fields that its target's members injector declares; the
     * provider order follows that injector's create signature.
     */
    public void inject(SplashActivity target) {
        SplashActivity_MembersInjector.create(sportService, accountPreferences).injectMembers(target);
    }

    public void inject(VacancyLoginActivity target) {
        VacancyLoginActivity_MembersInjector.create(authService, accountPreferences).injectMembers(target);
    }

    public void inject(VacancyRegisterActivity target) {
        VacancyRegisterActivity_MembersInjector.create(authService, accountPreferences).injectMembers(target);
    }

    public void inject(NewMainActivity target) {
        NewMainActivity_MembersInjector.create(accountPreferences, sportService).injectMembers(target);
    }

    public void inject(SettingsFragment target) {
        SettingsFragment_MembersInjector.create(accountPreferences, sportService).injectMembers(target);
    }

    public void inject(NewsFragment target) {
        NewsFragment_MembersInjector.create(sportService).injectMembers(target);
    }

    public void inject(VcardActivity target) {
        VcardActivity_MembersInjector.create(accountPreferences).injectMembers(target);
    }

    public void inject(StreamActivity target) {
        StreamActivity_MembersInjector.create(accountPreferences).injectMembers(target);
    }

    public void inject(ListLocationActivity target) {
        ListLocationActivity_MembersInjector.create(sportService, accountPreferences).injectMembers(target);
    }

    public void inject(PickUpActivity target) {
        PickUpActivity_MembersInjector.create(sportService, accountPreferences).injectMembers(target);
    }

    /**
     * The only target given the shipping-cost service, alongside the preferences and the sport
     * service.
     */
    public void inject(KeranjangActivity target) {
        KeranjangActivity_MembersInjector.create(accountPreferences, sportService, ongkirService).injectMembers(target);
    }

    public void inject(BaseListActivity target) {
        BaseListActivity_MembersInjector.create(sportService, accountPreferences).injectMembers(target);
    }

    public void inject(ChnagePasswordActivity target) {
        ChnagePasswordActivity_MembersInjector.create(authService, accountPreferences).injectMembers(target);
    }

    public void inject(LogoutDelegate target) {
        LogoutDelegate_MembersInjector.create(accountPreferences).injectMembers(target);
    }

    /**
     * The only target given FcmStorer; because that provider builds a new one on each get, each
     * injected job gets its own instance.
     */
    public void inject(UpdateDeviceTokenJob target) {
        UpdateDeviceTokenJob_MembersInjector.create(authService, accountPreferences, fcmStorer).injectMembers(target);
    }
}
