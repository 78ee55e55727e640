/*
 * Fills a SettingsFragment's injected fields from two providers. injectMembers writes
 * accountPreferences and service, taking a fresh get() from each provider. The two static methods
 * do the same for one field at a time.
 */
package com.tordania.stream.kmp.app.ui.settings;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<vSportService> serviceProvider;

  public SettingsFragment_MembersInjector(
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<vSportService> serviceProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider fails
    // later, at the first injection.
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<vSportService> serviceProvider) {
    return new SettingsFragment_MembersInjector(accountPreferencesProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target fails at once with a clear NullPointerException message instead of at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share an instance depends on
    // the provider's scope.
    instance.accountPreferences = accountPreferencesProvider.get();
    instance.service = serviceProvider.get();
  }

  public static void injectAccountPreferences(
      SettingsFragment instance, Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  public static void injectService(
      SettingsFragment instance, Provider<vSportService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
