/*
 * Supplies PostOfficeGeofenceEntityMapper objects through a stateless factory: create returns one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package ru.welreza.feature.geofences.mapper.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOfficeGeofenceEntityMapper_Factory implements Factory<PostOfficeGeofenceEntityMapper> {
  @Override
  public PostOfficeGeofenceEntityMapper get() {
    return newInstance();
  }

  public static PostOfficeGeofenceEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeGeofenceEntityMapper newInstance() {
    return new PostOfficeGeofenceEntityMapper();
  }

  /**
   * The JVM initializes INSTANCE on the first create call, once and thread-safely.
   */
  private static final class InstanceHolder {
    static final PostOfficeGeofenceEntityMapper_Factory INSTANCE = new PostOfficeGeofenceEntityMapper_Factory();
  }
}
