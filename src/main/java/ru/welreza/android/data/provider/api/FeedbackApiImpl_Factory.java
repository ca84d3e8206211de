/*
 * Dagger-generated factory that creates FeedbackApiImpl from a FeedbackRequestApi provider and a
 * TrackedItemsRepository provider. Every get() asks both providers for a value and passes them to
 * the constructor through newInstance, so each call yields a new FeedbackApiImpl.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.retrofit.api.FeedbackRequestApi;
import ru.welreza.android.domain.repository.TrackedItemsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FeedbackApiImpl_Factory implements Factory<FeedbackApiImpl> {
  // The provider is resolved only inside get(), which defers building the request API until an
  // instance is needed.
  private final Provider<FeedbackRequestApi> feedbackRequestApiProvider;

  private final Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

  public FeedbackApiImpl_Factory(Provider<FeedbackRequestApi> feedbackRequestApiProvider,
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider) {
    this.feedbackRequestApiProvider = feedbackRequestApiProvider;
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
  }

  @Override
  public FeedbackApiImpl get() {
    // The request API comes first and the repository second, matching the constructor's parameter
    // order.
    return newInstance(feedbackRequestApiProvider.get(), trackedItemsRepositoryProvider.get());
  }

  public static FeedbackApiImpl_Factory create(
      Provider<FeedbackRequestApi> feedbackRequestApiProvider,
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider) {
    return new FeedbackApiImpl_Factory(feedbackRequestApiProvider, trackedItemsRepositoryProvider);
  }

  // Skips the providers and builds the object from the two values it is given.
  public static FeedbackApiImpl newInstance(FeedbackRequestApi feedbackRequestApi,
      TrackedItemsRepository trackedItemsRepository) {
    return new FeedbackApiImpl(feedbackRequestApi, trackedItemsRepository);
  }
}
