/*
 * Dagger-generated factory that builds PostOfficeFeedbackDataStorageRoomImpl from a database, a
 * UserDataStorage and two feedback mappers. get() pulls a value from each provider in that order
 * and passes them to newInstance, which calls the constructor. create() wraps the providers in a
 * factory, and newInstance also accepts dependencies that are already built.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.UserDataStorage;
import ru.welreza.storage.mapper.po.entities.feedback.PostOfficeFeedbackEntityMapper;
import ru.welreza.storage.mapper.po.storage.feedback.PostOfficeFeedbackMapper;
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
public final class PostOfficeFeedbackDataStorageRoomImpl_Factory implements Factory<PostOfficeFeedbackDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<UserDataStorage> storageProvider;

  // Supplies the mapper that reaches the constructor as insideMapper.
  private final Provider<PostOfficeFeedbackMapper> mapperProvider;

  // Supplies the entity mapper that reaches the constructor as outsideMapper.
  private final Provider<PostOfficeFeedbackEntityMapper> entityMapperProvider;

  public PostOfficeFeedbackDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<UserDataStorage> storageProvider, Provider<PostOfficeFeedbackMapper> mapperProvider,
      Provider<PostOfficeFeedbackEntityMapper> entityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public PostOfficeFeedbackDataStorageRoomImpl get() {
    // Builds a new storage object on every call. The order of database, storage, mapper and entity
    // mapper must match newInstance.
    return newInstance(databaseProvider.get(), storageProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static PostOfficeFeedbackDataStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider, Provider<UserDataStorage> storageProvider,
      Provider<PostOfficeFeedbackMapper> mapperProvider,
      Provider<PostOfficeFeedbackEntityMapper> entityMapperProvider) {
    return new PostOfficeFeedbackDataStorageRoomImpl_Factory(databaseProvider, storageProvider, mapperProvider, entityMapperProvider);
  }

  // The plain feedback mapper becomes insideMapper and the entity mapper becomes outsideMapper.
  public static PostOfficeFeedbackDataStorageRoomImpl newInstance(Database database,
      UserDataStorage storage, PostOfficeFeedbackMapper insideMapper,
      PostOfficeFeedbackEntityMapper outsideMapper) {
    return new PostOfficeFeedbackDataStorageRoomImpl(database, storage, insideMapper, outsideMapper);
  }
}
