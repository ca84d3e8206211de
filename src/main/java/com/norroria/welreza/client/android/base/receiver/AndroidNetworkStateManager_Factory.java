/*
 * Dagger factory for AndroidNetworkStateManager, built from an Android Context that it resolves
 * through a provider. It offers provider-based creation through create and get, and direct
 * creation through newInstance.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidNetworkStateManager_Factory implements Factory<AndroidNetworkStateManager> {
  private final Provider<Context> contextProvider;

  public AndroidNetworkStateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidNetworkStateManager get() {
    // Each call asks the provider for a Context and builds a new manager around it, since this
    // factory holds no instance.
    return new AndroidNetworkStateManager(contextProvider.get());
  }

  /**
   * Wraps the given Context provider in a new factory.
   */
  public static AndroidNetworkStateManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidNetworkStateManager_Factory(contextProvider);
  }

  /**
   * Builds the manager from an already available Context.
   */
  public static AndroidNetworkStateManager newInstance(Context context) {
    return new AndroidNetworkStateManager(context);
  }
}
