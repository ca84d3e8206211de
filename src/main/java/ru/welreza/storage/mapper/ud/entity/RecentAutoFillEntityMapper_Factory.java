/*
 * Provides RecentAutoFillEntityMapper objects to Dagger. get forwards to newInstance, which
 * constructs a new mapper with no arguments on each call. create always returns one factory
 * instance, created the first time the nested holder class loads.
 */
package ru.welreza.storage.mapper.ud.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentAutoFillEntityMapper_Factory implements Factory<RecentAutoFillEntityMapper> {
  @Override
  public RecentAutoFillEntityMapper get() {
    return newInstance();
  }

  public static RecentAutoFillEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentAutoFillEntityMapper newInstance() {
    return new RecentAutoFillEntityMapper();
  }

  private static final class InstanceHolder {
    private static final RecentAutoFillEntityMapper_Factory INSTANCE = new RecentAutoFillEntityMapper_Factory();
  }
}
