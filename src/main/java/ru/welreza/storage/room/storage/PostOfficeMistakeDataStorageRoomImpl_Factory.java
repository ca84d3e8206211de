/*
 * Dagger-generated factory that builds PostOfficeMistakeDataStorageRoomImpl from a database and
 * two mistake mappers. get() reads each provider and passes the values to newInstance, which calls
 * the constructor. create() wraps the providers in a factory, and newInstance can be called
 * directly with dependencies that are already built.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.mapper.po.entities.mistake.PostOfficeMistakeEntityMapper;
import ru.welreza.storage.mapper.po.storage.mistake.PostOfficeMistakeMapper;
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
public final class PostOfficeMistakeDataStorageRoomImpl_Factory implements Factory<PostOfficeMistakeDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  // Becomes insideMapper in the constructor.
  private final Provider<PostOfficeMistakeMapper> mapperProvider;

  // Becomes outsideMapper in the constructor.
  private final Provider<PostOfficeMistakeEntityMapper> entityMapperProvider;

  public PostOfficeMistakeDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<PostOfficeMistakeMapper> mapperProvider,
      Provider<PostOfficeMistakeEntityMapper> entityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public PostOfficeMistakeDataStorageRoomImpl get() {
    // Each call produces a new storage object. Database, mapper and entity mapper are passed in
    // the order newInstance declares.
    return newInstance(databaseProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static PostOfficeMistakeDataStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider, Provider<PostOfficeMistakeMapper> mapperProvider,
      Provider<PostOfficeMistakeEntityMapper> entityMapperProvider) {
    return new PostOfficeMistakeDataStorageRoomImpl_Factory(databaseProvider, mapperProvider, entityMapperProvider);
  }

  // The plain mapper is passed as insideMapper and the entity mapper as outsideMapper.
  public static PostOfficeMistakeDataStorageRoomImpl newInstance(Database database,
      PostOfficeMistakeMapper insideMapper, PostOfficeMistakeEntityMapper outsideMapper) {
    return new PostOfficeMistakeDataStorageRoomImpl(database, insideMapper, outsideMapper);
  }
}
