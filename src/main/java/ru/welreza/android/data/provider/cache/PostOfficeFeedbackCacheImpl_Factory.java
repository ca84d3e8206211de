/*
 * Creates PostOfficeFeedbackCacheImpl instances from two providers: the feedback disk storage and
 * the domain-to-entity feedback mapper. Each provider is called once per get, so every instance
 * receives whatever those providers return at that moment. There is no members injection step. The
 * static create method only forwards to the constructor.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostOfficeFeedbackEntity;
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;

public final class PostOfficeFeedbackCacheImpl_Factory
    implements Factory<PostOfficeFeedbackCacheImpl> {
  private final Provider<PostOfficeFeedbackDiskStorage> postOfficeFeedbackDiskStorageProvider;

  private final Provider<Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>>
      postOfficeFeedbackEntityMapperProvider;

  public PostOfficeFeedbackCacheImpl_Factory(
      Provider<PostOfficeFeedbackDiskStorage> postOfficeFeedbackDiskStorageProvider,
      Provider<Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>>
          postOfficeFeedbackEntityMapperProvider) {
    // The null checks run only with assertions enabled. With them off, a null provider is stored
    // and the error appears at the first get.
    assert postOfficeFeedbackDiskStorageProvider != null;
    this.postOfficeFeedbackDiskStorageProvider = postOfficeFeedbackDiskStorageProvider;
    assert postOfficeFeedbackEntityMapperProvider != null;
    this.postOfficeFeedbackEntityMapperProvider = postOfficeFeedbackEntityMapperProvider;
  }

  @Override
  public PostOfficeFeedbackCacheImpl get() {
    // Storage comes first and the mapper second, matching the constructor's parameters.
    return new PostOfficeFeedbackCacheImpl(
        postOfficeFeedbackDiskStorageProvider.get(), postOfficeFeedbackEntityMapperProvider.get());
  }

  public static Factory<PostOfficeFeedbackCacheImpl> create(
      Provider<PostOfficeFeedbackDiskStorage> postOfficeFeedbackDiskStorageProvider,
      Provider<Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>>
          postOfficeFeedbackEntityMapperProvider) {
    return new PostOfficeFeedbackCacheImpl_Factory(
        postOfficeFeedbackDiskStorageProvider, postOfficeFeedbackEntityMapperProvider);
  }
}
