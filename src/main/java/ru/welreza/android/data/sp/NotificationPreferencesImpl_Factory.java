/*
 * Dagger factory that builds NotificationPreferencesImpl from an Android Context. get() resolves
 * the context provider and passes the result to newInstance(), so each call produces a fresh
 * object rather than a shared one.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPreferencesImpl_Factory implements Factory<NotificationPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public NotificationPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new NotificationPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Calls the public constructor directly with a Context the caller already holds.
   */
  public static NotificationPreferencesImpl newInstance(Context context) {
    return new NotificationPreferencesImpl(context);
  }
}
