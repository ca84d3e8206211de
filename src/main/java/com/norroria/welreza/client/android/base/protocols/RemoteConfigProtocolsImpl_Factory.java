/*
 * Dagger factory for RemoteConfigProtocolsImpl, whose only dependency is RemoteConfigPreferences.
 * Its instance form resolves the preferences through the stored provider on each get(). Its static
 * forms either wrap a provider or build directly from a ready value.
 */
package com.norroria.welreza.client.android.base.protocols;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigProtocolsImpl_Factory implements Factory<RemoteConfigProtocolsImpl> {
  private final Provider<RemoteConfigPreferences> preferencesProvider;

  public RemoteConfigProtocolsImpl_Factory(
      Provider<RemoteConfigPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemoteConfigProtocolsImpl get() {
    // No caching here, so each call yields a new RemoteConfigProtocolsImpl around whatever the
    // provider returns at that moment.
    return new RemoteConfigProtocolsImpl(preferencesProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static RemoteConfigProtocolsImpl_Factory create(
      Provider<RemoteConfigPreferences> preferencesProvider) {
    return new RemoteConfigProtocolsImpl_Factory(preferencesProvider);
  }

  /**
   * Builds the object from a ready RemoteConfigPreferences, with no provider involved.
   */
  public static RemoteConfigProtocolsImpl newInstance(
      RemoteConfigPreferences preferences) {
    return new RemoteConfigProtocolsImpl(preferences);
  }
}
