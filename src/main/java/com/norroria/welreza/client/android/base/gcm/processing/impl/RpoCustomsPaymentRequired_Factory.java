/*
 * Dagger factory that builds RpoCustomsPaymentRequired from an Android Context alone. create()
 * keeps the Context provider, and get() resolves it and returns a new instance through
 * newInstance().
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
public final class RpoCustomsPaymentRequired_Factory implements Factory<RpoCustomsPaymentRequired> {
  private final Provider<Context> contextProvider;

  public RpoCustomsPaymentRequired_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RpoCustomsPaymentRequired get() {
    return newInstance(contextProvider.get());
  }

  public static RpoCustomsPaymentRequired_Factory create(Provider<Context> contextProvider) {
    return new RpoCustomsPaymentRequired_Factory(contextProvider);
  }

  public static RpoCustomsPaymentRequired newInstance(Context context) {
    return new RpoCustomsPaymentRequired(context);
  }
}
