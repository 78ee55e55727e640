/*
 * Sets StreamActivity's accountPreferences field from a provider on each injectMembers call;
 * construction and create() only store the provider.
 */
package com.tordania.stream.kmp.app.ui.home;

import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamActivity_MembersInjector implements MembersInjector<StreamActivity> {
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public StreamActivity_MembersInjector(Provider<AccountPreferences> accountPreferencesProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at injection.
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<StreamActivity> create(Provider<AccountPreferences> accountPreferencesProvider) {
    return new StreamActivity_MembersInjector(accountPreferencesProvider);
  }

  @Override
  public void injectMembers(StreamActivity instance) {
    // A null target is refused with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
