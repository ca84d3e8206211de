/*
 * Creates PostOfficeMistakeCacheImpl instances by fetching the mistake disk storage and the
 * domain-to-entity mapper from providers on every get call, then passing them to the constructor.
 * No members injection happens afterward. create is a static shorthand that forwards its two
 * providers to the constructor unchanged.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;
import ru.welreza.android.data.storage.PostOfficeMistakeDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeMistake;

public final class PostOfficeMistakeCacheImpl_Factory
    implements Factory<PostOfficeMistakeCacheImpl> {
  private final Provider<PostOfficeMistakeDiskStorage> postOfficeMistakeDiskStorageProvider;

  private final Provider<Mapper<PostOfficeMistake, PostOfficeMistakeEntity>>
      postOfficeMistakeEntityMapperProvider;

  public PostOfficeMistakeCacheImpl_Factory(
      Provider<PostOfficeMistakeDiskStorage> postOfficeMistakeDiskStorageProvider,
      Provider<Mapper<PostOfficeMistake, PostOfficeMistakeEntity>>
          postOfficeMistakeEntityMapperProvider) {
    // Enforced only with assertions enabled. Otherwise a null provider is stored and fails when
    // get dereferences it.
    assert postOfficeMistakeDiskStorageProvider != null;
    this.postOfficeMistakeDiskStorageProvider = postOfficeMistakeDiskStorageProvider;
    assert postOfficeMistakeEntityMapperProvider != null;
    this.postOfficeMistakeEntityMapperProvider = postOfficeMistakeEntityMapperProvider;
  }

  @Override
  public PostOfficeMistakeCacheImpl get() {
    // A new instance is built per call. The argument order matches the constructor: storage, then
    // mapper.
    return new PostOfficeMistakeCacheImpl(
        postOfficeMistakeDiskStorageProvider.get(), postOfficeMistakeEntityMapperProvider.get());
  }

  public static Factory<PostOfficeMistakeCacheImpl> create(
      Provider<PostOfficeMistakeDiskStorage> postOfficeMistakeDiskStorageProvider,
      Provider<Mapper<PostOfficeMistake, PostOfficeMistakeEntity>>
          postOfficeMistakeEntityMapperProvider) {
    return new PostOfficeMistakeCacheImpl_Factory(
        postOfficeMistakeDiskStorageProvider, postOfficeMistakeEntityMapperProvider);
  }
}
