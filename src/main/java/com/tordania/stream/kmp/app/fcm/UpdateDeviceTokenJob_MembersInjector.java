/*
 * Implements dagger's MembersInjector for UpdateDeviceTokenJob: create keeps the three providers,
 * and injectMembers reads each provider once and sets the job's service, preferences and FcmStorer
 * fields. Injector builds one of these per inject call, so with its providers every injected job
 * gets the shared service and preferences and a new FcmStorer.
 */
package com.tordania.stream.kmp.app.fcm;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vAuthenticationService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDeviceTokenJob_MembersInjector implements MembersInjector<UpdateDeviceTokenJob> {
  private final Provider<vAuthenticationService> authServiceProvider;
  private final Provider<AccountPreferences> accountPreferencesProvider;
  private final Provider<FcmStorer> fcmStorerProvider;

  public UpdateDeviceTokenJob_MembersInjector(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider, Provider<FcmStorer> fcmStorerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
    assert fcmStorerProvider != null;
    this.fcmStorerProvider = fcmStorerProvider;
  }

  public static MembersInjector<UpdateDeviceTokenJob> create(Provider<vAuthenticationService> authServiceProvider, Provider<AccountPreferences> accountPreferencesProvider, Provider<FcmStorer> fcmStorerProvider) {
    return new UpdateDeviceTokenJob_MembersInjector(authServiceProvider, accountPreferencesProvider, fcmStorerProvider);
  }

  @Override
  public void injectMembers(UpdateDeviceTokenJob instance) {
    // A null job is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
    instance.accountPreferences = accountPreferencesProvider.get();
    instance.fcmStorer = fcmStorerProvider.get();
  }
}
