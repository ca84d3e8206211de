/*
 * Dagger factory that builds FeedbackMobileApiImpl from three providers of offline request
 * executors. create() wraps the providers. get() pulls one executor from each provider and passes
 * them to newInstance(), which is a plain constructor call that callers without providers can also
 * use.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeedbackMobileApiImpl_Factory implements Factory<FeedbackMobileApiImpl> {
  // The providers themselves are kept, not their values, so each get() can ask them again.
  private final Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider;

  private final Provider<FeedbackOfflineRequestExecutor> feedbackExecutorProvider;

  private final Provider<MistakeOfflineRequestExecutor> mistakeExecutorProvider;

  public FeedbackMobileApiImpl_Factory(
      Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider,
      Provider<FeedbackOfflineRequestExecutor> feedbackExecutorProvider,
      Provider<MistakeOfflineRequestExecutor> mistakeExecutorProvider) {
    this.trackedItemExecutorProvider = trackedItemExecutorProvider;
    this.feedbackExecutorProvider = feedbackExecutorProvider;
    this.mistakeExecutorProvider = mistakeExecutorProvider;
  }

  // Creates a new FeedbackMobileApiImpl on every call. Java evaluates the arguments left to right,
  // so the providers are asked in the order tracked-item, feedback, mistake, which matches the
  // constructor's parameters.
  @Override
  public FeedbackMobileApiImpl get() {
    return newInstance(trackedItemExecutorProvider.get(), feedbackExecutorProvider.get(), mistakeExecutorProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get() is called.
  public static FeedbackMobileApiImpl_Factory create(
      Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider,
      Provider<FeedbackOfflineRequestExecutor> feedbackExecutorProvider,
      Provider<MistakeOfflineRequestExecutor> mistakeExecutorProvider) {
    return new FeedbackMobileApiImpl_Factory(trackedItemExecutorProvider, feedbackExecutorProvider, mistakeExecutorProvider);
  }

  // Takes executors that are already built, so no provider is consulted. The argument order must
  // match the FeedbackMobileApiImpl constructor, because all three types are distinct and swapping
  // them would not compile.
  public static FeedbackMobileApiImpl newInstance(
      TrackedItemOfflineRequestExecutor trackedItemExecutor,
      FeedbackOfflineRequestExecutor feedbackExecutor,
      MistakeOfflineRequestExecutor mistakeExecutor) {
    return new FeedbackMobileApiImpl(trackedItemExecutor, feedbackExecutor, mistakeExecutor);
  }
}
