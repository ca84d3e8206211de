/*
 * Supplies PostOfficeMistakeRepositoryImpl to Dagger from providers of the post office mistake
 * storage, the mistake entity mapper, the mistake mapper and the mistake offline request executor.
 * get() resolves the four providers in that order on each call and hands them to newInstance.
 * create() only wraps them, so nothing is built until a repository is requested.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeEntityMapper;
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeMapper;
import ru.welreza.storage.PostOfficeMistakeDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeMistakeRepositoryImpl_Factory implements Factory<PostOfficeMistakeRepositoryImpl> {
  private final Provider<PostOfficeMistakeDataStorage> storageProvider;

  private final Provider<PostOfficeMistakeEntityMapper> entityMapperProvider;

  private final Provider<PostOfficeMistakeMapper> mapperProvider;

  /**
   * Held as a provider like the other dependencies, so the executor is obtained from its binding
   * anew on every get() call.
   */
  private final Provider<MistakeOfflineRequestExecutor> offlineRequestExecutorProvider;

  public PostOfficeMistakeRepositoryImpl_Factory(
      Provider<PostOfficeMistakeDataStorage> storageProvider,
      Provider<PostOfficeMistakeEntityMapper> entityMapperProvider,
      Provider<PostOfficeMistakeMapper> mapperProvider,
      Provider<MistakeOfflineRequestExecutor> offlineRequestExecutorProvider) {
    this.storageProvider = storageProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.mapperProvider = mapperProvider;
    this.offlineRequestExecutorProvider = offlineRequestExecutorProvider;
  }

  @Override
  public PostOfficeMistakeRepositoryImpl get() {
    // Each call returns a new repository; a failure in any of the four providers surfaces here
    // rather than when the factory is created.
    return newInstance(storageProvider.get(), entityMapperProvider.get(), mapperProvider.get(), offlineRequestExecutorProvider.get());
  }

  public static PostOfficeMistakeRepositoryImpl_Factory create(
      Provider<PostOfficeMistakeDataStorage> storageProvider,
      Provider<PostOfficeMistakeEntityMapper> entityMapperProvider,
      Provider<PostOfficeMistakeMapper> mapperProvider,
      Provider<MistakeOfflineRequestExecutor> offlineRequestExecutorProvider) {
    return new PostOfficeMistakeRepositoryImpl_Factory(storageProvider, entityMapperProvider, mapperProvider, offlineRequestExecutorProvider);
  }

  /**
   * Usable directly with resolved dependencies; the arguments reach the repository constructor in
   * storage, entity mapper, mapper, executor order.
   */
  public static PostOfficeMistakeRepositoryImpl newInstance(PostOfficeMistakeDataStorage storage,
      PostOfficeMistakeEntityMapper entityMapper, PostOfficeMistakeMapper mapper,
      MistakeOfflineRequestExecutor offlineRequestExecutor) {
    return new PostOfficeMistakeRepositoryImpl(storage, entityMapper, mapper, offlineRequestExecutor);
  }
}
