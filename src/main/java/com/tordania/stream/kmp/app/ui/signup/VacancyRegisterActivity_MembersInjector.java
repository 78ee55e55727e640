/*
 * Dagger MembersInjector for VacancyRegisterActivity, whose two injected fields are authService
 * and accountPreferences. The constructor keeps one Provider for each field. injectMembers refuses
 * a null activity, then asks both providers for values and assigns them. The two static methods
 * each assign one field from a provider passed in and touch nothing else.
 */
package com.tordania.stream.kmp.app.ui.signup;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VacancyRegisterActivity_MembersInjector implements MembersInjector<VacancyRegisterActivity> {
  private final Provider<vAuthenticationService> authServiceProvider;
  private final Provider<AccountPreferences> accountPreferencesProvider;

  /**
   * Both providers are kept for the injector's whole life; when assertions are enabled, a null one
   * is stopped here.
   */
  public VacancyRegisterActivity_MembersInjector(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<VacancyRegisterActivity> create(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    return new VacancyRegisterActivity_MembersInjector(authServiceProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(VacancyRegisterActivity instance) {
    // The null check comes first, so no provider is asked for a value for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // authService is assigned before accountPreferences; if a provider throws, the field after it
    // stays unset.
    instance.authService = authServiceProvider.get();
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  /**
   * Sets authService alone and leaves accountPreferences as it was.
   */
  public static void injectAuthService(VacancyRegisterActivity instance, Provider<vAuthenticationService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectAccountPreferences(VacancyRegisterActivity instance, Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
