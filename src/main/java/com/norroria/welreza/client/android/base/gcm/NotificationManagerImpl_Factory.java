/*
 * Dagger factory that builds NotificationManagerImpl from an Android Context alone. create() wraps
 * the Context provider, and get() resolves it and constructs a new manager each time.
 */
package com.norroria.welreza.client.android.base.gcm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationManagerImpl_Factory implements Factory<NotificationManagerImpl> {
  private final Provider<Context> contextProvider;

  public NotificationManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerImpl_Factory(contextProvider);
  }

  /**
   * Skips providers entirely. Whatever Context is passed is handed to the constructor unchanged.
   */
  public static NotificationManagerImpl newInstance(Context context) {
    return new NotificationManagerImpl(context);
  }
}
