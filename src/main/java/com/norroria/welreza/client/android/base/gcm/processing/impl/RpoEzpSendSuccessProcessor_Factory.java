/*
 * Dagger factory that constructs RpoEzpSendSuccessProcessor from an Android Context. create()
 * wraps the Context provider, and get() resolves it and forwards it to newInstance() for
 * construction.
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
public final class RpoEzpSendSuccessProcessor_Factory implements Factory<RpoEzpSendSuccessProcessor> {
  private final Provider<Context> contextProvider;

  public RpoEzpSendSuccessProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RpoEzpSendSuccessProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static RpoEzpSendSuccessProcessor_Factory create(Provider<Context> contextProvider) {
    return new RpoEzpSendSuccessProcessor_Factory(contextProvider);
  }

  public static RpoEzpSendSuccessProcessor newInstance(Context context) {
    return new RpoEzpSendSuccessProcessor(context);
  }
}
