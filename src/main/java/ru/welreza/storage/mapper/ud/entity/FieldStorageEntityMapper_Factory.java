/*
 * Produces FieldStorageEntityMapper objects through Dagger's Factory interface. These mappers need
 * no dependencies; one shared factory is returned by create and builds a new mapper on every get
 * call.
 */
package ru.welreza.storage.mapper.ud.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldStorageEntityMapper_Factory implements Factory<FieldStorageEntityMapper> {
  @Override
  public FieldStorageEntityMapper get() {
    return newInstance();
  }

  public static FieldStorageEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The FieldStorageEntityMapper built here is one that AutoFillEntityMapper needs as its
   * constructor argument.
   */
  public static FieldStorageEntityMapper newInstance() {
    return new FieldStorageEntityMapper();
  }

  private static final class InstanceHolder {
    private static final FieldStorageEntityMapper_Factory INSTANCE = new FieldStorageEntityMapper_Factory();
  }
}
