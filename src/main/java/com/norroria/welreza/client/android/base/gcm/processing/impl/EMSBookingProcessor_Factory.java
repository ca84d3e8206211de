/*
 * Dagger factory that constructs EMSBookingProcessor from an Android Context. create() stores the
 * Context provider, and get() resolves it and returns a new processor through newInstance().
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EMSBookingProcessor_Factory implements Factory<EMSBookingProcessor> {
  private final Provider<Context> contextProvider;

  public EMSBookingProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EMSBookingProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static EMSBookingProcessor_Factory create(Provider<Context> contextProvider) {
    return new EMSBookingProcessor_Factory(contextProvider);
  }

  public static EMSBookingProcessor newInstance(Context context) {
    return new EMSBookingProcessor(context);
  }
}
