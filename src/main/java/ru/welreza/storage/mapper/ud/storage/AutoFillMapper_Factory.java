/*
 * Builds AutoFillMapper objects for dependency injection, each wired with a FieldStorageMapper
 * taken from the held provider. get() asks the provider for a FieldStorageMapper on every call and
 * builds a new AutoFillMapper around it; get() itself caches nothing. newInstance() does the same
 * from a mapper the caller already has, and create() wraps a provider in a new factory.
 */
package ru.welreza.storage.mapper.ud.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoFillMapper_Factory implements Factory<AutoFillMapper> {
  private final Provider<FieldStorageMapper> fieldStorageMapperProvider;

  public AutoFillMapper_Factory(Provider<FieldStorageMapper> fieldStorageMapperProvider) {
    this.fieldStorageMapperProvider = fieldStorageMapperProvider;
  }

  @Override
  public AutoFillMapper get() {
    return newInstance(fieldStorageMapperProvider.get());
  }

  public static AutoFillMapper_Factory create(Provider<FieldStorageMapper> fieldStorageMapperProvider) {
    return new AutoFillMapper_Factory(fieldStorageMapperProvider);
  }

  public static AutoFillMapper newInstance(FieldStorageMapper fieldStorageMapper) {
    return new AutoFillMapper(fieldStorageMapper);
  }
}
