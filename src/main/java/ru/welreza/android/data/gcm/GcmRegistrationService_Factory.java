/*
 * Dagger factory that builds a GcmRegistrationService from a provided Context; each get call
 * creates a new instance with whatever Context the provider returns at that moment.
 */
package ru.welreza.android.data.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmRegistrationService_Factory implements Factory<GcmRegistrationService> {
  private final Provider<Context> contextProvider;

  public GcmRegistrationService_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmRegistrationService get() {
    return new GcmRegistrationService(contextProvider.get());
  }

  public static Factory<GcmRegistrationService> create(Provider<Context> contextProvider) {
    return new GcmRegistrationService_Factory(contextProvider);
  }
}
