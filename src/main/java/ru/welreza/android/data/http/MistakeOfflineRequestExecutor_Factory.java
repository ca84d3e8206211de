/*
 * Dagger factory for MistakeOfflineRequestExecutor, holding providers for the feedback request
 * factory, the post office mistake data storage, the mistake mapper and the mobile API request
 * executor. get resolves all four in that order and passes them to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package ru.welreza.android.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeMapper;
import ru.welreza.storage.PostOfficeMistakeDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MistakeOfflineRequestExecutor_Factory implements Factory<MistakeOfflineRequestExecutor> {
  private final Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider;

  // This storage type comes from the ru.welreza.storage package, not from the data.storage package
  // that the feedback executor's storage uses.
  private final Provider<PostOfficeMistakeDataStorage> postOfficeMistakeDataStorageProvider;

  private final Provider<PostOfficeMistakeMapper> postOfficeMistakeMapperProvider;

  // Unlike in the feedback executor's factory, the API executor comes last here, matching this
  // constructor's parameter order.
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  public MistakeOfflineRequestExecutor_Factory(
      Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider,
      Provider<PostOfficeMistakeDataStorage> postOfficeMistakeDataStorageProvider,
      Provider<PostOfficeMistakeMapper> postOfficeMistakeMapperProvider,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider) {
    this.feedbackRequestFactoryProvider = feedbackRequestFactoryProvider;
    this.postOfficeMistakeDataStorageProvider = postOfficeMistakeDataStorageProvider;
    this.postOfficeMistakeMapperProvider = postOfficeMistakeMapperProvider;
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
  }

  @Override
  public MistakeOfflineRequestExecutor get() {
    // A new executor is built on each get, and this factory caches none of the provider values.
    return newInstance(feedbackRequestFactoryProvider.get(), postOfficeMistakeDataStorageProvider.get(), postOfficeMistakeMapperProvider.get(), mobileApiRequestExecutorProvider.get());
  }

  public static MistakeOfflineRequestExecutor_Factory create(
      Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider,
      Provider<PostOfficeMistakeDataStorage> postOfficeMistakeDataStorageProvider,
      Provider<PostOfficeMistakeMapper> postOfficeMistakeMapperProvider,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider) {
    return new MistakeOfflineRequestExecutor_Factory(feedbackRequestFactoryProvider, postOfficeMistakeDataStorageProvider, postOfficeMistakeMapperProvider, mobileApiRequestExecutorProvider);
  }

  // newInstance lets code that already holds the four objects build the executor without
  // providers; it takes them in the same order that get passes them.
  public static MistakeOfflineRequestExecutor newInstance(
      FeedbackRequestFactory feedbackRequestFactory, PostOfficeMistakeDataStorage storage,
      PostOfficeMistakeMapper mapper, MobileApiRequestExecutor executor) {
    return new MistakeOfflineRequestExecutor(feedbackRequestFactory, storage, mapper, executor);
  }
}
