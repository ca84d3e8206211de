/*
 * Dagger factory that builds a new GeofenceHelperImpl on each get(), passing it the context from
 * the held provider. It has no members-injection step, because GeofenceHelperImpl receives
 * everything through its constructor.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceHelperImpl_Factory implements Factory<GeofenceHelperImpl> {
  private final Provider<Context> contextProvider;

  public GeofenceHelperImpl_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceHelperImpl get() {  
    // The context is fetched from the provider again on every call.
    return new GeofenceHelperImpl(contextProvider.get());  
  }

  public static Factory<GeofenceHelperImpl> create(Provider<Context> contextProvider) {  
    return new GeofenceHelperImpl_Factory(contextProvider);  
  }
}
