/*
 * Dagger MembersInjector for ChnagePasswordActivity. It holds one Provider for each injected
 * field, and injectMembers asks each provider for a value and writes it into the activity's
 * authService and accountPreferences fields.
 */
package com.tordania.stream.kmp.app.ui.settings;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChnagePasswordActivity_MembersInjector implements MembersInjector<ChnagePasswordActivity> {
  private final Provider<vAuthenticationService> authServiceProvider;
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public ChnagePasswordActivity_MembersInjector(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    // Asserts run only when assertions are enabled; without them a null provider is stored and
    // fails later, inside injectMembers.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<ChnagePasswordActivity> create(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    return new ChnagePasswordActivity_MembersInjector(authServiceProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(ChnagePasswordActivity instance) {
    // A null activity fails here with a clear message, before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked again on every injection, so whether instances are shared depends on
    // each provider's scope.
    instance.authService = authServiceProvider.get();
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
