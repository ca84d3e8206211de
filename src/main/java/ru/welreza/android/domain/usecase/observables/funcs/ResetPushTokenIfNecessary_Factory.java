/*
 * Dagger factory for ResetPushTokenIfNecessary that holds providers for the push token preferences
 * and the push token API. create() wraps the two providers in a factory. get() resolves both and
 * passes them to newInstance, which calls the constructor directly, so each get() yields a new use
 * case.
 */
package ru.welreza.android.domain.usecase.observables.funcs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.api.PushTokenApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetPushTokenIfNecessary_Factory implements Factory<ResetPushTokenIfNecessary> {
  /**
   * Resolved on every get(); the factory keeps no resolved instance of its own.
   */
  private Provider<PushTokenPreferences> preferencesProvider;

  private Provider<PushTokenApi> apiProvider;

  public ResetPushTokenIfNecessary_Factory(
      Provider<PushTokenPreferences> preferencesProvider, Provider<PushTokenApi> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPushTokenIfNecessary get() {
    // Both dependencies are resolved on every call, preferences first, in constructor-parameter
    // order.
    return newInstance(preferencesProvider.get(), apiProvider.get());
  }

  public static ResetPushTokenIfNecessary_Factory create(
      Provider<PushTokenPreferences> preferencesProvider, Provider<PushTokenApi> apiProvider) {
    return new ResetPushTokenIfNecessary_Factory(preferencesProvider, apiProvider);
  }

  /**
   * Takes dependencies that are already resolved, so the use case can be built without any
   * provider.
   */
  public static ResetPushTokenIfNecessary newInstance(
      PushTokenPreferences preferences, PushTokenApi api) {
    return new ResetPushTokenIfNecessary(preferences, api);
  }
}
