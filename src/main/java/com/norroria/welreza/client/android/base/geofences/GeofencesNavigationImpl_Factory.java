/*
 * Supplies GeofencesNavigationImpl, which needs no dependencies, so one shared factory serves
 * every request.
 */
package com.norroria.welreza.client.android.base.geofences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofencesNavigationImpl_Factory implements Factory<GeofencesNavigationImpl> {
  @Override
  public GeofencesNavigationImpl get() {
    return newInstance();
  }

  public static GeofencesNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeofencesNavigationImpl newInstance() {
    return new GeofencesNavigationImpl();
  }

  /**
   * INSTANCE is created when create first touches this class, and JVM class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final GeofencesNavigationImpl_Factory INSTANCE = new GeofencesNavigationImpl_Factory();
  }
}
