/*
 * Supplies PostOfficeGeofenceMapper objects through a stateless factory; create always returns the
 * single holder instance, and get builds a fresh mapper each time.
 */
package ru.welreza.feature.geofences.mapper.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOfficeGeofenceMapper_Factory implements Factory<PostOfficeGeofenceMapper> {
  @Override
  public PostOfficeGeofenceMapper get() {
    return newInstance();
  }

  public static PostOfficeGeofenceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeGeofenceMapper newInstance() {
    return new PostOfficeGeofenceMapper();
  }

  /**
   * INSTANCE is created lazily when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final PostOfficeGeofenceMapper_Factory INSTANCE = new PostOfficeGeofenceMapper_Factory();
  }
}
