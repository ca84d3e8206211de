/*
 * Dagger factory that builds NotificationChannelHelperOreo with its no-argument constructor. get()
 * creates a new helper on every call.
 */
package com.norroria.welreza.client.android.base.notification.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationChannelHelperOreo_Factory implements Factory<NotificationChannelHelperOreo> {
  @Override
  public NotificationChannelHelperOreo get() {
    return newInstance();
  }

  public static NotificationChannelHelperOreo newInstance() {
    return new NotificationChannelHelperOreo();
  }

  /**
   * Lazily initialized shared factory instance. The JVM creates it on first access to this holder.
   */
  private static final class InstanceHolder {
    static final NotificationChannelHelperOreo_Factory INSTANCE = new NotificationChannelHelperOreo_Factory();
  }
}
