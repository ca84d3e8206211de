/*
 * Dagger factory for RpoAutoAddedEzpProcessor, whose only dependency is an Android Context.
 * create() wraps the provider, and get() resolves it and delegates to newInstance() for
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
public final class RpoAutoAddedEzpProcessor_Factory implements Factory<RpoAutoAddedEzpProcessor> {
  private final Provider<Context> contextProvider;

  public RpoAutoAddedEzpProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RpoAutoAddedEzpProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static RpoAutoAddedEzpProcessor_Factory create(Provider<Context> contextProvider) {
    return new RpoAutoAddedEzpProcessor_Factory(contextProvider);
  }

  public static RpoAutoAddedEzpProcessor newInstance(Context context) {
    return new RpoAutoAddedEzpProcessor(context);
  }
}
