/*
 * Supplies AppInfoImpl to Dagger. create stores a Context Provider, and get resolves it on each
 * call and passes the Context to newInstance, which builds a new AppInfoImpl.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppInfoImpl_Factory implements Factory<AppInfoImpl> {
  private final Provider<Context> contextProvider;

  public AppInfoImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppInfoImpl_Factory create(Provider<Context> contextProvider) {
    return new AppInfoImpl_Factory(contextProvider);
  }

  /**
   * Direct construction path used by get; also callable with a Context already in hand.
   */
  public static AppInfoImpl newInstance(Context context) {
    return new AppInfoImpl(context);
  }
}
