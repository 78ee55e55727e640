/*
 * Sets NewMainActivity's accountPreferences and service fields from the two providers it holds.
 * injectMembers rejects a null activity and then asks each provider for a value, so the activity
 * gets whatever each provider returns at that moment. The static methods each set one field from a
 * provider passed in, and create only wraps the constructor.
 */
package com.tordania.stream.kmp.app.ui;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  private final Provider<AccountPreferences> accountPreferencesProvider;
  private final Provider<vSportService> serviceProvider;

  public NewMainActivity_MembersInjector(
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<vSportService> serviceProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewMainActivity> create(
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<vSportService> serviceProvider) {
    return new NewMainActivity_MembersInjector(accountPreferencesProvider, serviceProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only for side effects of the providers: accountPreferences is fetched before
    // service.
    instance.accountPreferences = accountPreferencesProvider.get();
    instance.service = serviceProvider.get();
  }

  public static void injectAccountPreferences(NewMainActivity instance, Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  public static void injectService(NewMainActivity instance, Provider<vSportService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
