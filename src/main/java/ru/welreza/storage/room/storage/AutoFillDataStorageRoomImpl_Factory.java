/*
 * Dagger-generated factory that builds AutoFillDataStorageRoomImpl from four providers. get()
 * takes a database, two mappers and an encryptor from the providers and hands them to newInstance,
 * which calls the constructor. create() wraps the providers in a factory, and newInstance can also
 * be called directly with dependencies that are already built.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.encryption.encryptors.AutoFillStorageEncryptor;
import ru.welreza.storage.mapper.ud.entity.AutoFillEntityMapper;
import ru.welreza.storage.mapper.ud.storage.AutoFillMapper;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AutoFillDataStorageRoomImpl_Factory implements Factory<AutoFillDataStorageRoomImpl> {
  // Every provider is queried on each get() call. Whether that returns a shared or a fresh object
  // depends on how the binding is scoped elsewhere.
  private final Provider<Database> databaseProvider;

  private final Provider<AutoFillMapper> mapperProvider;

  private final Provider<AutoFillEntityMapper> entityMapperProvider;

  private final Provider<AutoFillStorageEncryptor> encryptorProvider;

  public AutoFillDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<AutoFillMapper> mapperProvider,
      Provider<AutoFillEntityMapper> entityMapperProvider,
      Provider<AutoFillStorageEncryptor> encryptorProvider) {
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public AutoFillDataStorageRoomImpl get() {
    // Builds a new storage object on every call. The argument order here must match newInstance,
    // which takes the encryptor last.
    return newInstance(databaseProvider.get(), mapperProvider.get(), entityMapperProvider.get(), encryptorProvider.get());
  }

  public static AutoFillDataStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider,
      Provider<AutoFillMapper> mapperProvider,
      Provider<AutoFillEntityMapper> entityMapperProvider,
      Provider<AutoFillStorageEncryptor> encryptorProvider) {
    return new AutoFillDataStorageRoomImpl_Factory(databaseProvider, mapperProvider, entityMapperProvider, encryptorProvider);
  }

  // The plain mapper is passed as insideMapper and the entity mapper as outsideMapper, in the
  // constructor's parameter order.
  public static AutoFillDataStorageRoomImpl newInstance(Database database,
      AutoFillMapper insideMapper, AutoFillEntityMapper outsideMapper,
      AutoFillStorageEncryptor encryptor) {
    return new AutoFillDataStorageRoomImpl(database, insideMapper, outsideMapper, encryptor);
  }
}
