/*
 * Supplies SmsRetrieverHelperImpl objects for Dagger, each built around a Context. The stored
 * provider is asked for a Context only when get() runs, and the value goes straight to newInstance
 * and the constructor, so each call yields a separate helper. create is the static way to wrap a
 * provider in a new factory.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsRetrieverHelperImpl_Factory implements Factory<SmsRetrieverHelperImpl> {
  private final Provider<Context> contextProvider;

  public SmsRetrieverHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsRetrieverHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SmsRetrieverHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new SmsRetrieverHelperImpl_Factory(contextProvider);
  }

  public static SmsRetrieverHelperImpl newInstance(Context context) {
    return new SmsRetrieverHelperImpl(context);
  }
}
