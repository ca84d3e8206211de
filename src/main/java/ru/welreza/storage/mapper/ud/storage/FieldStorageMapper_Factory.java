/*
 * Supplies FieldStorageMapper objects, which need no dependencies: get() and newInstance() each
 * build a new mapper, while create() returns the one factory shared by all callers.
 */
package ru.welreza.storage.mapper.ud.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldStorageMapper_Factory implements Factory<FieldStorageMapper> {
  @Override
  public FieldStorageMapper get() {
    return newInstance();
  }

  public static FieldStorageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldStorageMapper newInstance() {
    return new FieldStorageMapper();
  }

  /**
   * This class is loaded only on the first create(), so the shared factory is made lazily and
   * once, under the JVM's class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final FieldStorageMapper_Factory INSTANCE = new FieldStorageMapper_Factory();
  }
}
