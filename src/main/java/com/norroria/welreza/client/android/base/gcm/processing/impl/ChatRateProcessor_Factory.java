/*
 * Dagger factory that builds ChatRateProcessor from an Android Context. create() keeps the
 * provider, and get() resolves it and calls newInstance() for a new processor.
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
public final class ChatRateProcessor_Factory implements Factory<ChatRateProcessor> {
  private final Provider<Context> contextProvider;

  public ChatRateProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatRateProcessor get() {
    // The Context is fetched from its provider on every call rather than once at creation.
    return newInstance(contextProvider.get());
  }

  public static ChatRateProcessor_Factory create(Provider<Context> contextProvider) {
    return new ChatRateProcessor_Factory(contextProvider);
  }

  public static ChatRateProcessor newInstance(Context context) {
    return new ChatRateProcessor(context);
  }
}
