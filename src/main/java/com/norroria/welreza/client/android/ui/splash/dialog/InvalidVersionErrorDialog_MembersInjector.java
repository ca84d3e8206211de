/*
 * Fills the event bus and external app navigator fields of an invalid-version error dialog from
 * two providers. injectMembers rejects a null dialog and then takes one value from each provider
 * on every call. The static helpers each set a single field from a provider that the caller passes
 * in.
 */
package com.norroria.welreza.client.android.ui.splash.dialog;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InvalidVersionErrorDialog_MembersInjector
    implements MembersInjector<InvalidVersionErrorDialog> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ExternalAppNavigator> mExternalAppNavigatorProvider;

  public InvalidVersionErrorDialog_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mExternalAppNavigatorProvider != null;
    this.mExternalAppNavigatorProvider = mExternalAppNavigatorProvider;
  }

  public static MembersInjector<InvalidVersionErrorDialog> create(
      Provider<EventBus> mEventBusProvider,
      Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    return new InvalidVersionErrorDialog_MembersInjector(
        mEventBusProvider, mExternalAppNavigatorProvider);
  }

  @Override
  public void injectMembers(InvalidVersionErrorDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bus is set before the navigator. If the navigator provider throws, the bus field has
    // already been replaced.
    instance.mEventBus = mEventBusProvider.get();
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
  }

  public static void injectMEventBus(
      InvalidVersionErrorDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only the navigator field. There is no null check on the instance, so a null dialog fails
   * on the field access with a NullPointerException.
   */
  public static void injectMExternalAppNavigator(
      InvalidVersionErrorDialog instance,
      Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
  }
}
