/*
 * Sets LogoutDelegate's accountPreferences field from a provider and asks the provider anew on
 * each injectMembers call. The constructor and create() only keep the provider.
 */
package com.tordania.stream.kmp.app.ui;

import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDelegate_MembersInjector implements MembersInjector<LogoutDelegate> {
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public LogoutDelegate_MembersInjector(Provider<AccountPreferences> accountPreferencesProvider) {
    // Checked only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException in injectMembers.
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<LogoutDelegate> create(Provider<AccountPreferences> accountPreferencesProvider) {
    return new LogoutDelegate_MembersInjector(accountPreferencesProvider);
  }

  @Override
  public void injectMembers(LogoutDelegate instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPreferences = accountPreferencesProvider.get();
  }
}
