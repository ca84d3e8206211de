/*
 * Builds TrackedItemDataStorageRoomImpl objects for Dagger from four providers: the database, the
 * user data storage and two mappers. The constructor and create only store these providers, so no
 * dependency is resolved until get() runs. Each get() asks every provider for a value and passes
 * the four results to newInstance. newInstance calls the constructor directly, so every call
 * returns a new object.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.UserDataStorage;
import ru.welreza.storage.mapper.ti.entities.TrackedItemEntityMapper;
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemDataStorageRoomImpl_Factory implements Factory<TrackedItemDataStorageRoomImpl> {
  /**
   * This provider is read on every get(), not once at construction.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<UserDataStorage> storageProvider;

  private final Provider<TrackedItemMapper> mapperProvider;

  private final Provider<TrackedItemEntityMapper> entityMapperProvider;

  public TrackedItemDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider, Provider<TrackedItemMapper> mapperProvider,
      Provider<TrackedItemEntityMapper> entityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  /**
   * The providers are read in constructor-parameter order, and a provider that throws stops the
   * build before the constructor runs.
   */
  @Override
  public TrackedItemDataStorageRoomImpl get() {
    return newInstance(databaseProvider.get(), storageProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static TrackedItemDataStorageRoomImpl_Factory create(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider, Provider<TrackedItemMapper> mapperProvider,
      Provider<TrackedItemEntityMapper> entityMapperProvider) {
    return new TrackedItemDataStorageRoomImpl_Factory(databaseProvider, storageProvider, mapperProvider, entityMapperProvider);
  }

  /**
   * Callers can use this to build the object from ready values without any providers.
   */
  public static TrackedItemDataStorageRoomImpl newInstance(Database database, UserDataStorage storage,
      TrackedItemMapper mapper, TrackedItemEntityMapper entityMapper) {
    return new TrackedItemDataStorageRoomImpl(database, storage, mapper, entityMapper);
  }
}
