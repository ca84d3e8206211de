/*
 * Builds TrackedItemEntityMapper objects on demand through Dagger's Factory contract. A single
 * factory, kept in a nested holder class and handed out by create, calls newInstance on each get,
 * which constructs a fresh mapper with no arguments.
 */
package ru.welreza.storage.mapper.ti.entities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemEntityMapper_Factory implements Factory<TrackedItemEntityMapper> {
  @Override
  public TrackedItemEntityMapper get() {
    return newInstance();
  }

  public static TrackedItemEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackedItemEntityMapper newInstance() {
    return new TrackedItemEntityMapper();
  }

  private static final class InstanceHolder {
    private static final TrackedItemEntityMapper_Factory INSTANCE = new TrackedItemEntityMapper_Factory();
  }
}
