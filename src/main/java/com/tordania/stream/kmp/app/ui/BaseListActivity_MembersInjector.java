/*
 * Sets BaseListActivity's injected service and accountPreferences fields from two providers.
 * create() and the constructor only store the providers. Each injectMembers call asks both
 * providers again, so what an activity receives depends on how those providers scope their
 * objects.
 */
package com.tordania.stream.kmp.app.ui;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector implements MembersInjector<BaseListActivity> {
  private final Provider<vSportService> serviceProvider;
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public BaseListActivity_MembersInjector(Provider<vSportService> serviceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<BaseListActivity> create(Provider<vSportService> serviceProvider, Provider<AccountPreferences> accountPreferencesProvider) {
    return new BaseListActivity_MembersInjector(serviceProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
