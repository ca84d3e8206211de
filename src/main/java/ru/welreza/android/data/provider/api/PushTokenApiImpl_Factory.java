/*
 * Dagger factory that builds PushTokenApiImpl from three providers, one for each constructor
 * argument, in the constructor's order.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.gcm.PushRegistrationService;
import ru.welreza.android.domain.preferences.PushTokenPreferences;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PushTokenApiImpl_Factory implements Factory<PushTokenApiImpl> {
  private final Provider<PushRegistrationService> registrationServiceProvider;

  private final Provider<PushTokenPreferences> preferencesProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PushTokenApiImpl_Factory(
      Provider<PushRegistrationService> registrationServiceProvider,
      Provider<PushTokenPreferences> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.registrationServiceProvider = registrationServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Pulls every dependency from its provider on each call and constructs a new PushTokenApiImpl,
   * so any reuse of one instance is left to whoever holds this factory.
   */
  @Override
  public PushTokenApiImpl get() {
    return newInstance(registrationServiceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PushTokenApiImpl_Factory create(
      Provider<PushRegistrationService> registrationServiceProvider,
      Provider<PushTokenPreferences> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PushTokenApiImpl_Factory(registrationServiceProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Calls the constructor directly, for code that already holds the three dependencies rather than
   * providers for them.
   */
  public static PushTokenApiImpl newInstance(PushRegistrationService registrationService,
      PushTokenPreferences preferences, Scheduler scheduler) {
    return new PushTokenApiImpl(registrationService, preferences, scheduler);
  }
}
