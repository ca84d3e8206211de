/*
 * Dagger factory that constructs AttestProcessor from an Android Context. create() stores the
 * Context provider, and get() resolves it and forwards it to newInstance(), the only constructor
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
public final class AttestProcessor_Factory implements Factory<AttestProcessor> {
  private final Provider<Context> contextProvider;

  public AttestProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttestProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static AttestProcessor_Factory create(Provider<Context> contextProvider) {
    return new AttestProcessor_Factory(contextProvider);
  }

  public static AttestProcessor newInstance(Context context) {
    return new AttestProcessor(context);
  }
}
