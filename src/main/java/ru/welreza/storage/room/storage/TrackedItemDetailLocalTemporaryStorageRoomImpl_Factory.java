/*
 * Supplies TrackedItemDetailLocalTemporaryStorageRoomImpl objects to Dagger from a database
 * provider and a user data storage provider. The providers are kept as given and are only read
 * inside get(). get() passes both values to newInstance, so each call creates a new object.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.UserDataStorage;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory implements Factory<TrackedItemDetailLocalTemporaryStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<UserDataStorage> storageProvider;

  public TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider) {
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * The database is fetched before the storage, matching the constructor's parameter order.
   */
  @Override
  public TrackedItemDetailLocalTemporaryStorageRoomImpl get() {
    return newInstance(databaseProvider.get(), storageProvider.get());
  }

  /**
   * This static entry point does the same as the constructor: it wraps the providers without
   * resolving them.
   */
  public static TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider, Provider<UserDataStorage> storageProvider) {
    return new TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory(databaseProvider, storageProvider);
  }

  public static TrackedItemDetailLocalTemporaryStorageRoomImpl newInstance(Database database,
      UserDataStorage storage) {
    return new TrackedItemDetailLocalTemporaryStorageRoomImpl(database, storage);
  }
}
