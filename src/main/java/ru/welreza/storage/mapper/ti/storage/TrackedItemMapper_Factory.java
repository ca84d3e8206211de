/*
 * Supplies TrackedItemMapper objects to Dagger. create always hands back the one holder-held
 * factory. Each get call delegates to newInstance, which constructs a new mapper with no
 * dependencies, so separate calls never share a mapper.
 */
package ru.welreza.storage.mapper.ti.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemMapper_Factory implements Factory<TrackedItemMapper> {
  @Override
  public TrackedItemMapper get() {
    return newInstance();
  }

  public static TrackedItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackedItemMapper newInstance() {
    return new TrackedItemMapper();
  }

  private static final class InstanceHolder {
    private static final TrackedItemMapper_Factory INSTANCE = new TrackedItemMapper_Factory();
  }
}
