/*
 * Dagger factory for GooglePlayServicesHelper: each get() asks the stored provider for a Context
 * and constructs a new helper with it, and create wraps the constructor.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayServicesHelper_Factory implements Factory<GooglePlayServicesHelper> {
  private final Provider<Context> contextProvider;

  public GooglePlayServicesHelper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePlayServicesHelper get() {
    return new GooglePlayServicesHelper(contextProvider.get());
  }

  public static Factory<GooglePlayServicesHelper> create(Provider<Context> contextProvider) {
    return new GooglePlayServicesHelper_Factory(contextProvider);
  }
}
