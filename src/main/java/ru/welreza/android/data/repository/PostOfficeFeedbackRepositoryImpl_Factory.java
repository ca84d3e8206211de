/*
 * Builds PostOfficeFeedbackRepositoryImpl for Dagger from five providers: the post office feedback
 * storage, a feedback entity mapper, a feedback mapper, the account service and the feedback
 * offline request executor. create() or the constructor stores the providers untouched. get()
 * resolves them left to right on each call and forwards the results to newInstance, which passes
 * them positionally to the repository constructor.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper;
import ru.welreza.android.data.mapper.entity.fb.FeedbackMapper;
import ru.welreza.storage.PostOfficeFeedbackDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeFeedbackRepositoryImpl_Factory implements Factory<PostOfficeFeedbackRepositoryImpl> {
  private final Provider<PostOfficeFeedbackDataStorage> storageProvider;

  /**
   * Two mapper providers are kept separately because the repository constructor takes the entity
   * mapper and the plain mapper as distinct arguments.
   */
  private final Provider<FeedbackEntityMapper> entityMapperProvider;

  private final Provider<FeedbackMapper> mapperProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<FeedbackOfflineRequestExecutor> offlineRequestExecutorProvider;

  public PostOfficeFeedbackRepositoryImpl_Factory(
      Provider<PostOfficeFeedbackDataStorage> storageProvider,
      Provider<FeedbackEntityMapper> entityMapperProvider,
      Provider<FeedbackMapper> mapperProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FeedbackOfflineRequestExecutor> offlineRequestExecutorProvider) {
    this.storageProvider = storageProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.mapperProvider = mapperProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.offlineRequestExecutorProvider = offlineRequestExecutorProvider;
  }

  @Override
  public PostOfficeFeedbackRepositoryImpl get() {
    // Every call asks all five providers again, so if any of them fails, such as the account
    // service provider, this call fails before any repository is constructed.
    return newInstance(storageProvider.get(), entityMapperProvider.get(), mapperProvider.get(), accountServiceProvider.get(), offlineRequestExecutorProvider.get());
  }

  public static PostOfficeFeedbackRepositoryImpl_Factory create(
      Provider<PostOfficeFeedbackDataStorage> storageProvider,
      Provider<FeedbackEntityMapper> entityMapperProvider,
      Provider<FeedbackMapper> mapperProvider, Provider<AccountService> accountServiceProvider,
      Provider<FeedbackOfflineRequestExecutor> offlineRequestExecutorProvider) {
    return new PostOfficeFeedbackRepositoryImpl_Factory(storageProvider, entityMapperProvider, mapperProvider, accountServiceProvider, offlineRequestExecutorProvider);
  }

  /**
   * Lets callers construct the repository directly from resolved dependencies; the parameter order
   * must stay in step with the repository constructor.
   */
  public static PostOfficeFeedbackRepositoryImpl newInstance(
      PostOfficeFeedbackDataStorage storage, FeedbackEntityMapper entityMapper,
      FeedbackMapper mapper, AccountService accountService,
      FeedbackOfflineRequestExecutor offlineRequestExecutor) {
    return new PostOfficeFeedbackRepositoryImpl(storage, entityMapper, mapper, accountService, offlineRequestExecutor);
  }
}
