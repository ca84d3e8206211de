/*
 * Dagger factory for OfflineRequestExecutorContainer, keeping providers for the mobile API request
 * executor and the two concrete offline executors, feedback and mistake. get resolves the three
 * providers in that order and passes them to newInstance, which calls the container's constructor;
 * create only wraps the providers.
 */
package ru.welreza.android.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRequestExecutorContainer_Factory implements Factory<OfflineRequestExecutorContainer> {
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  // These two providers are what put the feedback and mistake executors into the container. A new
  // offline executor type has to be added here, to create, to newInstance and to the container's
  // constructor alike.
  private final Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider;

  private final Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider;

  public OfflineRequestExecutorContainer_Factory(
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider,
      Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider) {
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    this.feedbackOfflineRequestExecutorProvider = feedbackOfflineRequestExecutorProvider;
    this.mistakeOfflineRequestExecutorProvider = mistakeOfflineRequestExecutorProvider;
  }

  @Override
  public OfflineRequestExecutorContainer get() {
    // A new container is returned on each get, and each sub-executor is whatever its provider
    // yields at that call.
    return newInstance(mobileApiRequestExecutorProvider.get(), feedbackOfflineRequestExecutorProvider.get(), mistakeOfflineRequestExecutorProvider.get());
  }

  public static OfflineRequestExecutorContainer_Factory create(
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider,
      Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider) {
    return new OfflineRequestExecutorContainer_Factory(mobileApiRequestExecutorProvider, feedbackOfflineRequestExecutorProvider, mistakeOfflineRequestExecutorProvider);
  }

  public static OfflineRequestExecutorContainer newInstance(MobileApiRequestExecutor executor,
      FeedbackOfflineRequestExecutor feedbackExecutor,
      MistakeOfflineRequestExecutor mistakeExecutor) {
    return new OfflineRequestExecutorContainer(executor, feedbackExecutor, mistakeExecutor);
  }
}
