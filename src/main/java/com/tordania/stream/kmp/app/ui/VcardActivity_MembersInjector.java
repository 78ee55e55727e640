/*
 * Sets VcardActivity's accountPreferences field from the provider it holds. injectMembers throws
 * on a null activity and otherwise takes a value from the provider on each call. The static
 * injectAccountPreferences does the same with a provider passed in, and create only wraps the
 * constructor.
 */
package com.tordania.stream.kmp.app.ui;

import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VcardActivity_MembersInjector implements MembersInjector<VcardActivity> {
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public VcardActivity_MembersInjector(
      Provider<AccountPreferences> accountPreferencesProvider) {  
    // This assert runs only with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<VcardActivity> create(
      Provider<AccountPreferences> accountPreferencesProvider) {
    return new VcardActivity_MembersInjector(accountPreferencesProvider);
  }

  @Override
  public void injectMembers(VcardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPreferences = accountPreferencesProvider.get();
  }

  public static void injectAccountPreferences(VcardActivity instance, Provider<AccountPreferences> accountPreferencesProvider) {
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
