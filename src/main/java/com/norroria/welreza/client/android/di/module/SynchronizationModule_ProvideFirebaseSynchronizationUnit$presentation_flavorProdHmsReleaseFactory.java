/*
 * Supplies a SynchronizationUnit for RemoteConfigPreferences. get() fetches the preferences from
 * its provider and passes them to the static provideFirebaseSynchronizationUnit, which calls the
 * module's provideRemoteConfigSynchronizationUnit. The result is cast to the parameterised unit
 * type and checked for null before it is returned.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.SynchronizationUnit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory implements Factory<SynchronizationUnit<RemoteConfigPreferences>> {
  private final SynchronizationModule module;

  private final Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  public SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(
      SynchronizationModule module,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider) {
    this.module = module;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
  }

  @Override
  public SynchronizationUnit<RemoteConfigPreferences> get() {
    // The preferences are resolved at each call, so the module always builds its unit around the
    // instance the provider currently binds.
    return provideFirebaseSynchronizationUnit(module, remoteConfigPreferencesProvider.get());
  }

  public static SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory create(
      SynchronizationModule module,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider) {
    return new SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(module, remoteConfigPreferencesProvider);
  }

  public static SynchronizationUnit<RemoteConfigPreferences> provideFirebaseSynchronizationUnit(
      SynchronizationModule instance, RemoteConfigPreferences remoteConfigPreferences) {
    // The static method and the module method have different names, but they are the same binding.
    // Because of erasure, the cast checks only the raw SynchronizationUnit type at run time, not
    // the RemoteConfigPreferences argument. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides((SynchronizationUnit<RemoteConfigPreferences>) instance.provideRemoteConfigSynchronizationUnit(remoteConfigPreferences));
  }
}
