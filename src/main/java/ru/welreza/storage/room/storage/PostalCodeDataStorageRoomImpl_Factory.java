/*
 * Dagger-generated factory that builds PostalCodeDataStorageRoomImpl from a database and two
 * postal code mappers. get() reads all three providers and passes the values to newInstance, which
 * calls the constructor. create() wraps the providers in a factory.
 */
package ru.welreza.storage.room.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.mapper.pc.entity.PostalCodeEntityMapper;
import ru.welreza.storage.mapper.pc.storage.PostalCodeMapper;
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
public final class PostalCodeDataStorageRoomImpl_Factory implements Factory<PostalCodeDataStorageRoomImpl> {
  private final Provider<Database> databaseProvider;

  // Its value is passed to the constructor as insideMapper.
  private final Provider<PostalCodeMapper> mapperProvider;

  // Its value is passed to the constructor as outsideMapper.
  private final Provider<PostalCodeEntityMapper> entityMapperProvider;

  public PostalCodeDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<PostalCodeMapper> mapperProvider,
      Provider<PostalCodeEntityMapper> entityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public PostalCodeDataStorageRoomImpl get() {
    // Builds a new storage object per call, passing arguments in newInstance's order.
    return newInstance(databaseProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static PostalCodeDataStorageRoomImpl_Factory create(Provider<Database> databaseProvider,
      Provider<PostalCodeMapper> mapperProvider,
      Provider<PostalCodeEntityMapper> entityMapperProvider) {
    return new PostalCodeDataStorageRoomImpl_Factory(databaseProvider, mapperProvider, entityMapperProvider);
  }

  // The plain mapper becomes insideMapper and the entity mapper becomes outsideMapper.
  public static PostalCodeDataStorageRoomImpl newInstance(Database database,
      PostalCodeMapper insideMapper, PostalCodeEntityMapper outsideMapper) {
    return new PostalCodeDataStorageRoomImpl(database, insideMapper, outsideMapper);
  }
}
