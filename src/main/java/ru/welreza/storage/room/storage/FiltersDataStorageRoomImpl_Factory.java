/*
 * Dagger-generated factory that builds FiltersDataStorageRoomImpl from a database and a
 * UserDataStorage. get() reads both providers and passes the values to newInstance, and create()
 * wraps the providers in a factory.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FiltersDataStorageRoomImpl_Factory implements Factory<FiltersDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  // Provides the UserDataStorage that becomes the constructor's second argument.
  private final Provider<UserDataStorage> storageProvider;

  public FiltersDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider) {
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FiltersDataStorageRoomImpl get() {
    // Each call creates a new storage object from the current provider values.
    return newInstance(databaseProvider.get(), storageProvider.get());
  }

  public static FiltersDataStorageRoomImpl_Factory create(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider) {
    return new FiltersDataStorageRoomImpl_Factory(databaseProvider, storageProvider);
  }

  public static FiltersDataStorageRoomImpl newInstance(Database database,
      UserDataStorage storage) {
    return new FiltersDataStorageRoomImpl(database, storage);
  }
}
