/*
 * Supplies SaveDeliverySplashShown instances to dependency injection from providers of
 * TrackingPreferences and BaseRxUseCaseDeps. Both providers are stored at construction. Each get
 * call asks them again and builds a new instance, so whether the preferences object is shared
 * depends on the providers' scoping.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class SaveDeliverySplashShown_Factory implements Factory<SaveDeliverySplashShown> {
  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public SaveDeliverySplashShown_Factory(
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    // Evaluated only when Java assertions are enabled; without them a null provider fails later
    // inside get.
    assert trackingPreferencesProvider != null;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public SaveDeliverySplashShown get() {
    return new SaveDeliverySplashShown(
        trackingPreferencesProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the factory as the Factory interface type.
   */
  public static Factory<SaveDeliverySplashShown> create(
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new SaveDeliverySplashShown_Factory(
        trackingPreferencesProvider, baseRxUseCaseDepsProvider);
  }
}
