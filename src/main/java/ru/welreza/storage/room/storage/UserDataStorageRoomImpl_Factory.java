/*
 * Creates UserDataStorageRoomImpl objects for Dagger by combining a database and a user encryptor,
 * each taken from its provider when get() runs. create and the constructor only capture the
 * providers. newInstance is the single place that calls the constructor, so each get() returns a
 * new instance.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.encryption.encryptors.UserEncryptor;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDataStorageRoomImpl_Factory implements Factory<UserDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<UserEncryptor> encryptorProvider;

  public UserDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<UserEncryptor> encryptorProvider) {
    this.databaseProvider = databaseProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public UserDataStorageRoomImpl get() {
    return newInstance(databaseProvider.get(), encryptorProvider.get());
  }

  public static UserDataStorageRoomImpl_Factory create(Provider<Database> databaseProvider,
      Provider<UserEncryptor> encryptorProvider) {
    return new UserDataStorageRoomImpl_Factory(databaseProvider, encryptorProvider);
  }

  /**
   * This can be called directly with existing values when no providers are involved, and get()
   * also goes through it.
   */
  public static UserDataStorageRoomImpl newInstance(Database database, UserEncryptor encryptor) {
    return new UserDataStorageRoomImpl(database, encryptor);
  }
}
