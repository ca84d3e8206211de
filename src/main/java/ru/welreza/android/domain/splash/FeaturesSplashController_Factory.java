/*
 * Dagger factory that assembles a FeaturesSplashController from remote config preferences, user
 * experience preferences, a SynchronizationUnit and a Scheduler. The four providers are captured
 * at construction. get() resolves all of them at call time and hands them to newInstance, which
 * calls the controller constructor in the same order. The factory holds no built controller, so
 * each get() returns a fresh one.
 */
package ru.welreza.android.domain.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.SynchronizationUnit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturesSplashController_Factory implements Factory<FeaturesSplashController> {
  private final Provider<RemoteConfigPreferences> remoteConfigProvider;

  private final Provider<UserExperiencePreferences> userExperienceProvider;

  private final Provider<SynchronizationUnit> synchronizationUnitProvider;

  /**
   * Unqualified Scheduler provider; it receives whatever binding the component supplies for a
   * plain Scheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  public FeaturesSplashController_Factory(Provider<RemoteConfigPreferences> remoteConfigProvider,
      Provider<UserExperiencePreferences> userExperienceProvider,
      Provider<SynchronizationUnit> synchronizationUnitProvider,
      Provider<Scheduler> schedulerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userExperienceProvider = userExperienceProvider;
    this.synchronizationUnitProvider = synchronizationUnitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeaturesSplashController get() {
    // Providers are asked in constructor order. A provider that builds its value on get() does so
    // here, each time this factory is asked.
    return newInstance(remoteConfigProvider.get(), userExperienceProvider.get(), synchronizationUnitProvider.get(), schedulerProvider.get());
  }

  public static FeaturesSplashController_Factory create(
      Provider<RemoteConfigPreferences> remoteConfigProvider,
      Provider<UserExperiencePreferences> userExperienceProvider,
      Provider<SynchronizationUnit> synchronizationUnitProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FeaturesSplashController_Factory(remoteConfigProvider, userExperienceProvider, synchronizationUnitProvider, schedulerProvider);
  }

  /**
   * Direct construction path shared by get(); the parameter order must match the controller
   * constructor.
   */
  public static FeaturesSplashController newInstance(RemoteConfigPreferences remoteConfig,
      UserExperiencePreferences userExperiencePreferences,
      SynchronizationUnit synchronizationUnit, Scheduler scheduler) {
    return new FeaturesSplashController(remoteConfig, userExperiencePreferences, synchronizationUnit, scheduler);
  }
}
