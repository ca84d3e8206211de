/*
 * Builds PostalCodeSearchAdapter instances for Dagger. get constructs a new adapter from the
 * Activity supplied by the provider, runs the members injector on it and returns it, so each call
 * yields a new adapter and nothing is cached. create is a static shortcut for the constructor.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostalCodeSearchAdapter_Factory implements Factory<PostalCodeSearchAdapter> {
  private final MembersInjector<PostalCodeSearchAdapter> postalCodeSearchAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public PostalCodeSearchAdapter_Factory(
      MembersInjector<PostalCodeSearchAdapter> postalCodeSearchAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert postalCodeSearchAdapterMembersInjector != null;
    this.postalCodeSearchAdapterMembersInjector = postalCodeSearchAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PostalCodeSearchAdapter get() {
    return MembersInjectors.injectMembers(
        postalCodeSearchAdapterMembersInjector,
        new PostalCodeSearchAdapter(activityProvider.get()));
  }

  public static Factory<PostalCodeSearchAdapter> create(
      MembersInjector<PostalCodeSearchAdapter> postalCodeSearchAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new PostalCodeSearchAdapter_Factory(
        postalCodeSearchAdapterMembersInjector, activityProvider);
  }
}
