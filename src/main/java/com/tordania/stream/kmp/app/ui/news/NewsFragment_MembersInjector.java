/*
 * Sets NewsFragment's service field from a provider and asks the provider again on each
 * injectMembers call; the constructor and create() just store it.
 */
package com.tordania.stream.kmp.app.ui.news;

import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<vSportService> serviceProvider;

  public NewsFragment_MembersInjector(Provider<vSportService> serviceProvider) {
    // Checked only when Java assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<vSportService> serviceProvider) {
    return new NewsFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
