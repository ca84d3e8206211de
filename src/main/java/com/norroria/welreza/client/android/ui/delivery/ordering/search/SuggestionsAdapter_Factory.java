/*
 * Builds SuggestionsAdapter instances for Dagger. Each get call constructs a new adapter from the
 * Activity that the provider returns at that moment, then runs the members injector on it. create
 * is the static way to wire the two providers.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionsAdapter_Factory implements Factory<SuggestionsAdapter> {
  private final MembersInjector<SuggestionsAdapter> suggestionsAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public SuggestionsAdapter_Factory(
      MembersInjector<SuggestionsAdapter> suggestionsAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts only check when assertions are enabled, so otherwise a null provider shows up
    // later, in get.
    assert suggestionsAdapterMembersInjector != null;
    this.suggestionsAdapterMembersInjector = suggestionsAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SuggestionsAdapter get() {
    // Returns a new adapter on every call, with no caching at this level.
    return MembersInjectors.injectMembers(
        suggestionsAdapterMembersInjector, new SuggestionsAdapter(activityProvider.get()));
  }

  public static Factory<SuggestionsAdapter> create(
      MembersInjector<SuggestionsAdapter> suggestionsAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new SuggestionsAdapter_Factory(
        suggestionsAdapterMembersInjector, activityProvider);
  }
}
