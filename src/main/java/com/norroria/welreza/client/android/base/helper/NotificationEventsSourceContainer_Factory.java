/*
 * Produces NotificationEventsSourceContainer objects for Dagger with the no-argument constructor.
 * The factory itself is shared: create returns the InstanceHolder instance, made when that nested
 * class is first loaded. Every get() or newInstance call builds a fresh container, since nothing
 * here caches one.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationEventsSourceContainer_Factory implements Factory<NotificationEventsSourceContainer> {
  @Override
  public NotificationEventsSourceContainer get() {
    return newInstance();
  }

  public static NotificationEventsSourceContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationEventsSourceContainer newInstance() {
    return new NotificationEventsSourceContainer();
  }

  private static final class InstanceHolder {
    private static final NotificationEventsSourceContainer_Factory INSTANCE = new NotificationEventsSourceContainer_Factory();
  }
}
