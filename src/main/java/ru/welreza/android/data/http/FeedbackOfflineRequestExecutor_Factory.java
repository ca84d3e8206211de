/*
 * Dagger factory for FeedbackOfflineRequestExecutor. It keeps providers for the mobile API request
 * executor, the feedback request factory and the feedback disk storage. On each get it resolves
 * them in that order and passes them to newInstance. create wraps the three providers without
 * resolving them, and newInstance is the direct constructor call.
 */
package ru.welreza.android.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackOfflineRequestExecutor_Factory implements Factory<FeedbackOfflineRequestExecutor> {
  // The provider order matches the constructor's parameter order: executor, request factory,
  // storage. The three types differ, so a mismatch fails to compile instead of passing a value to
  // the wrong parameter.
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private final Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider;

  private final Provider<PostOfficeFeedbackDiskStorage> storageProvider;

  public FeedbackOfflineRequestExecutor_Factory(
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider,
      Provider<PostOfficeFeedbackDiskStorage> storageProvider) {
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    this.feedbackRequestFactoryProvider = feedbackRequestFactoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FeedbackOfflineRequestExecutor get() {
    // get builds a new executor on each call; this factory does nothing to apply the class's
    // @Singleton scope or cache the instance.
    return newInstance(mobileApiRequestExecutorProvider.get(), feedbackRequestFactoryProvider.get(), storageProvider.get());
  }

  public static FeedbackOfflineRequestExecutor_Factory create(
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider,
      Provider<PostOfficeFeedbackDiskStorage> storageProvider) {
    return new FeedbackOfflineRequestExecutor_Factory(mobileApiRequestExecutorProvider, feedbackRequestFactoryProvider, storageProvider);
  }

  public static FeedbackOfflineRequestExecutor newInstance(MobileApiRequestExecutor executor,
      FeedbackRequestFactory feedbackRequestFactory, PostOfficeFeedbackDiskStorage storage) {
    return new FeedbackOfflineRequestExecutor(executor, feedbackRequestFactory, storage);
  }
}
