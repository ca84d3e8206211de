/*
 * Supplies ConnectivityHelperImpl to Dagger. create stores a Context Provider, and get resolves it
 * on every call and passes it to newInstance, which builds a new helper.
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
public final class ConnectivityHelperImpl_Factory implements Factory<ConnectivityHelperImpl> {
  private final Provider<Context> contextProvider;

  public ConnectivityHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityHelperImpl_Factory(contextProvider);
  }

  /**
   * Direct path used by get; the helper reads the Context only in its constructor, to fetch the
   * connectivity service.
   */
  public static ConnectivityHelperImpl newInstance(Context context) {
    return new ConnectivityHelperImpl(context);
  }
}
