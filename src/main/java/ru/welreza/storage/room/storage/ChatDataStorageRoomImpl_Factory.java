/*
 * Dagger-generated factory that builds ChatDataStorageRoomImpl from a database, an encryptor for
 * chat history messages and two mappers. get() pulls one value from each provider and passes them
 * to newInstance, which calls the constructor directly. create() wraps the providers in a factory,
 * and newInstance serves callers that already hold the dependencies.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.encryption.encryptors.ChatHistoryMessageStorageEncryptor;
import ru.welreza.storage.mapper.chat.entities.ChatHistoryMessageEntityMapper;
import ru.welreza.storage.mapper.chat.storage.ChatHistoryMessageStorageMapper;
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
public final class ChatDataStorageRoomImpl_Factory implements Factory<ChatDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  // Queried on each get() call. How the encryptor is shared depends on its binding, not on this
  // factory.
  private final Provider<ChatHistoryMessageStorageEncryptor> encryptorProvider;

  private final Provider<ChatHistoryMessageStorageMapper> mapperProvider;

  private final Provider<ChatHistoryMessageEntityMapper> entityMapperProvider;

  public ChatDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<ChatHistoryMessageStorageEncryptor> encryptorProvider,
      Provider<ChatHistoryMessageStorageMapper> mapperProvider,
      Provider<ChatHistoryMessageEntityMapper> entityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.encryptorProvider = encryptorProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public ChatDataStorageRoomImpl get() {
    // Constructs a new storage object per call. Unlike the auto-fill factories, the encryptor
    // comes second, right after the database, and this order must match newInstance.
    return newInstance(databaseProvider.get(), encryptorProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static ChatDataStorageRoomImpl_Factory create(Provider<Database> databaseProvider,
      Provider<ChatHistoryMessageStorageEncryptor> encryptorProvider,
      Provider<ChatHistoryMessageStorageMapper> mapperProvider,
      Provider<ChatHistoryMessageEntityMapper> entityMapperProvider) {
    return new ChatDataStorageRoomImpl_Factory(databaseProvider, encryptorProvider, mapperProvider, entityMapperProvider);
  }

  // insideMapper receives the storage mapper and outsideMapper the entity mapper, in that order,
  // after the encryptor.
  public static ChatDataStorageRoomImpl newInstance(Database database,
      ChatHistoryMessageStorageEncryptor encryptor, ChatHistoryMessageStorageMapper insideMapper,
      ChatHistoryMessageEntityMapper outsideMapper) {
    return new ChatDataStorageRoomImpl(database, encryptor, insideMapper, outsideMapper);
  }
}
