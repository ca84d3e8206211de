/*
 * Dagger-generated factory that builds RecentAutoFillDataStorageRoomImpl from a database, two
 * mappers and an encryptor. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. It follows the same argument order as the auto-fill
 * factory, with the encryptor last. create() wraps the providers in a factory, and newInstance
 * accepts dependencies that are already built.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.encryption.encryptors.RecentAutoFillStorageEncryptor;
import ru.welreza.storage.mapper.ud.entity.RecentAutoFillEntityMapper;
import ru.welreza.storage.mapper.ud.storage.RecentAutoFillMapper;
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
public final class RecentAutoFillDataStorageRoomImpl_Factory implements Factory<RecentAutoFillDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<RecentAutoFillMapper> mapperProvider;

  private final Provider<RecentAutoFillEntityMapper> entityMapperProvider;

  // Queried on each get() call. Whether the encryptor is shared depends on its binding, not on
  // this factory.
  private final Provider<RecentAutoFillStorageEncryptor> encryptorProvider;

  public RecentAutoFillDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<RecentAutoFillMapper> mapperProvider,
      Provider<RecentAutoFillEntityMapper> entityMapperProvider,
      Provider<RecentAutoFillStorageEncryptor> encryptorProvider) {
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public RecentAutoFillDataStorageRoomImpl get() {
    // Constructs a new storage object on every call. The encryptor is passed last, matching
    // newInstance.
    return newInstance(databaseProvider.get(), mapperProvider.get(), entityMapperProvider.get(), encryptorProvider.get());
  }

  public static RecentAutoFillDataStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider, Provider<RecentAutoFillMapper> mapperProvider,
      Provider<RecentAutoFillEntityMapper> entityMapperProvider,
      Provider<RecentAutoFillStorageEncryptor> encryptorProvider) {
    return new RecentAutoFillDataStorageRoomImpl_Factory(databaseProvider, mapperProvider, entityMapperProvider, encryptorProvider);
  }

  // The plain mapper is passed as insideMapper and the entity mapper as outsideMapper, followed by
  // the encryptor.
  public static RecentAutoFillDataStorageRoomImpl newInstance(Database database,
      RecentAutoFillMapper insideMapper, RecentAutoFillEntityMapper outsideMapper,
      RecentAutoFillStorageEncryptor encryptor) {
    return new RecentAutoFillDataStorageRoomImpl(database, insideMapper, outsideMapper, encryptor);
  }
}
