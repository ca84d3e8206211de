/*
 * Builds AutoFillEntityMapper objects, each wired with a FieldStorageEntityMapper taken from the
 * provider passed in at construction. Unlike the no-argument factories, this one has no shared
 * instance: create makes a new factory per call.
 */
package ru.welreza.storage.mapper.ud.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoFillEntityMapper_Factory implements Factory<AutoFillEntityMapper> {
  /**
   * Queried on every get, so whether mappers share one FieldStorageEntityMapper depends on how
   * this provider is scoped.
   */
  private final Provider<FieldStorageEntityMapper> fieldStorageEntityMapperProvider;

  public AutoFillEntityMapper_Factory(Provider<FieldStorageEntityMapper> fieldStorageEntityMapperProvider) {
    this.fieldStorageEntityMapperProvider = fieldStorageEntityMapperProvider;
  }

  @Override
  public AutoFillEntityMapper get() {
    // The dependency is fetched at call time, not at factory construction, so the provider may be
    // set up before its target exists.
    return newInstance(fieldStorageEntityMapperProvider.get());
  }

  public static AutoFillEntityMapper_Factory create(Provider<FieldStorageEntityMapper> fieldStorageEntityMapperProvider) {
    return new AutoFillEntityMapper_Factory(fieldStorageEntityMapperProvider);
  }

  /**
   * Lets callers pass a FieldStorageEntityMapper directly, bypassing the provider.
   */
  public static AutoFillEntityMapper newInstance(FieldStorageEntityMapper fieldStorageEntityMapper) {
    return new AutoFillEntityMapper(fieldStorageEntityMapper);
  }
}
