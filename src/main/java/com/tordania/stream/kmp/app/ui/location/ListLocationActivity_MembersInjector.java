/*
 * Fills ListLocationActivity's two injected fields from providers: create or the constructor
 * stores one provider per field, and injectMembers asks each provider for a value on every call.
 * The static injectService and injectAccountPreferences set a single field the same way.
 */
package com.tordania.stream.kmp.app.ui.location;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListLocationActivity_MembersInjector
    implements MembersInjector<ListLocationActivity> {
  private final Provider<vSportService> serviceProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  public ListLocationActivity_MembersInjector(
      Provider<vSportService> serviceProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // accepted here.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public void injectMembers(ListLocationActivity instance) {
    // A null activity is rejected up front, before any field assignment is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether two activities share one service depends on the
    // provider's scope.
    instance.service = serviceProvider.get();
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  public static MembersInjector<ListLocationActivity> create(
      Provider<vSportService> serviceProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    return new ListLocationActivity_MembersInjector(serviceProvider, accountPreferencesProvider);
  }

  public static void injectService(
      ListLocationActivity instance, Provider<vSportService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectAccountPreferences(
      ListLocationActivity instance,
      Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
