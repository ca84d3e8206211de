/*
 * Dagger factory that builds an ImageSplashController from AdvPreferences, a SynchronizationUnit
 * and a Scheduler. The providers are stored at construction. get() resolves all three in
 * constructor order and passes them to newInstance. The factory keeps no instance, so each get()
 * yields a new controller.
 */
package ru.welreza.android.domain.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.provider.SynchronizationUnit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageSplashController_Factory implements Factory<ImageSplashController> {
  private final Provider<AdvPreferences> advPreferencesProvider;

  private final Provider<SynchronizationUnit> synchronizationUnitProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ImageSplashController_Factory(Provider<AdvPreferences> advPreferencesProvider,
      Provider<SynchronizationUnit> synchronizationUnitProvider,
      Provider<Scheduler> schedulerProvider) {
    this.advPreferencesProvider = advPreferencesProvider;
    this.synchronizationUnitProvider = synchronizationUnitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ImageSplashController get() {
    // All three providers are resolved on every call, not once at factory creation, so fresh
    // bindings reach each new controller.
    return newInstance(advPreferencesProvider.get(), synchronizationUnitProvider.get(), schedulerProvider.get());
  }

  public static ImageSplashController_Factory create(
      Provider<AdvPreferences> advPreferencesProvider,
      Provider<SynchronizationUnit> synchronizationUnitProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ImageSplashController_Factory(advPreferencesProvider, synchronizationUnitProvider, schedulerProvider);
  }

  /**
   * Static path used by get(); callers holding ready values can build the controller without
   * providers.
   */
  public static ImageSplashController newInstance(AdvPreferences advPreferences,
      SynchronizationUnit synchronizationUnit, Scheduler scheduler) {
    return new ImageSplashController(advPreferences, synchronizationUnit, scheduler);
  }
}
