/*
 * Dagger factory for RpoEzpSendErrorProcessor, which needs only an Android Context. create()
 * stores the provider, and get() resolves it and hands it to newInstance(), the single constructor
 * call.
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
public final class RpoEzpSendErrorProcessor_Factory implements Factory<RpoEzpSendErrorProcessor> {
  private final Provider<Context> contextProvider;

  public RpoEzpSendErrorProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RpoEzpSendErrorProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static RpoEzpSendErrorProcessor_Factory create(Provider<Context> contextProvider) {
    return new RpoEzpSendErrorProcessor_Factory(contextProvider);
  }

  public static RpoEzpSendErrorProcessor newInstance(Context context) {
    return new RpoEzpSendErrorProcessor(context);
  }
}
