/*
 * Dagger MembersInjector for KeranjangActivity, which has three injected fields: account
 * preferences, the sport service and the ongkir service. The constructor stores one Provider for
 * each field. injectMembers takes a value from every provider and assigns all three fields in the
 * same order as the constructor's parameters. The static inject methods each assign a single field
 * from a provider passed in and leave the others as they are.
 */
package com.tordania.stream.kmp.app.ui.shop;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vOngkirService;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeranjangActivity_MembersInjector implements MembersInjector<KeranjangActivity> {
  private final Provider<AccountPreferences> accountPreferencesProvider;
  private final Provider<vSportService> serviceProvider;
  private final Provider<vOngkirService> ongkirServiceProvider;

  /**
   * The providers are matched by position, so create and this constructor must list them in the
   * same order.
   */
  public KeranjangActivity_MembersInjector(Provider<AccountPreferences> accountPreferencesProvider, Provider<vSportService> serviceProvider, Provider<vOngkirService> ongkirServiceProvider) {
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert ongkirServiceProvider != null;
    this.ongkirServiceProvider = ongkirServiceProvider;
  }

  public static MembersInjector<KeranjangActivity> create(Provider<AccountPreferences> accountPreferencesProvider, Provider<vSportService> serviceProvider, Provider<vOngkirService> ongkirServiceProvider) {
    return new KeranjangActivity_MembersInjector(accountPreferencesProvider, serviceProvider, ongkirServiceProvider);
  }

  /**
   * Rejects a null activity up front with a NullPointerException that names the cause, before any
   * provider is asked for a value.
   */
  @Override
  public void injectMembers(KeranjangActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; if a provider throws, the fields after it stay unset.
    instance.accountPreferences = accountPreferencesProvider.get();
    instance.service = serviceProvider.get();
    instance.ongkirService = ongkirServiceProvider.get();
  }

  /**
   * Sets only accountPreferences and does no null check, so a null instance throws at the field
   * write.
   */
  public static void injectAccountPreferences(KeranjangActivity instance, Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  public static void injectService(KeranjangActivity instance, Provider<vSportService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectOngkirService(KeranjangActivity instance, Provider<vOngkirService> ongkirServiceProvider) {
    instance.ongkirService = ongkirServiceProvider.get();
  }
}
