/*
 * Builds a TrackedItemsRepositoryImpl as a Dagger Factory from nine dependencies. Among them are
 * an RxJava Scheduler, the tracked-item storage, three mobile APIs and the merge, account and
 * transformer helpers. create stores the providers; get resolves each once, in constructor order,
 * and constructs the repository through newInstance. The scope metadata names
 * javax.inject.Singleton, but this class itself builds a new repository on every get. Keeping a
 * single instance is left to the component that wraps it.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.reactivex.Scheduler;
import ru.welreza.android.data.provider.api.PaymentMobileApiImpl;
import ru.welreza.android.data.provider.api.TrackedItemMobileApi;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;
import ru.welreza.android.data.storage.impl.TrackedItemMergeHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.FeedbackMobileApi;
import ru.welreza.storage.TrackedItemDataStorage;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemsRepositoryImpl_Factory implements Factory<TrackedItemsRepositoryImpl> {
  /**
   * Which Scheduler the repository receives is set by the binding behind this provider; this class
   * passes it through unchanged.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TrackedItemDataStorage> trackedItemStorageProvider;

  private final Provider<TrackedItemMobileApi> apiProvider;

  private final Provider<FeedbackMobileApi> feedbackMobileApiProvider;

  /**
   * This dependency is the concrete PaymentMobileApiImpl rather than an abstraction, so the
   * binding must supply exactly that class.
   */
  private final Provider<PaymentMobileApiImpl> paymentMobileApiProvider;

  private final Provider<TrackedItemMergeHelper> mergeHelperProvider;

  private final Provider<TrackedItemAccountHelper> accountHelperProvider;

  private final Provider<TrackedItemTransformers> transformersProvider;

  /**
   * The crash-reporting manager is passed in like any other dependency; the factory itself does
   * not use it.
   */
  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  /**
   * Only assigns fields; none of the nine providers is called until get.
   */
  public TrackedItemsRepositoryImpl_Factory(Provider<Scheduler> schedulerProvider,
      Provider<TrackedItemDataStorage> trackedItemStorageProvider,
      Provider<TrackedItemMobileApi> apiProvider,
      Provider<FeedbackMobileApi> feedbackMobileApiProvider,
      Provider<PaymentMobileApiImpl> paymentMobileApiProvider,
      Provider<TrackedItemMergeHelper> mergeHelperProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider,
      Provider<TrackedItemTransformers> transformersProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.trackedItemStorageProvider = trackedItemStorageProvider;
    this.apiProvider = apiProvider;
    this.feedbackMobileApiProvider = feedbackMobileApiProvider;
    this.paymentMobileApiProvider = paymentMobileApiProvider;
    this.mergeHelperProvider = mergeHelperProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.transformersProvider = transformersProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public TrackedItemsRepositoryImpl get() {
    // Resolves every provider exactly once per call, left to right. If the component caches this
    // binding as a singleton, this runs once; otherwise it runs on each request.
    return newInstance(schedulerProvider.get(), trackedItemStorageProvider.get(), apiProvider.get(), feedbackMobileApiProvider.get(), paymentMobileApiProvider.get(), mergeHelperProvider.get(), accountHelperProvider.get(), transformersProvider.get(), crashlyticsManagerProvider.get());
  }

  /**
   * Static entry point used by the component, with the same parameter order as the constructor.
   */
  public static TrackedItemsRepositoryImpl_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<TrackedItemDataStorage> trackedItemStorageProvider,
      Provider<TrackedItemMobileApi> apiProvider,
      Provider<FeedbackMobileApi> feedbackMobileApiProvider,
      Provider<PaymentMobileApiImpl> paymentMobileApiProvider,
      Provider<TrackedItemMergeHelper> mergeHelperProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider,
      Provider<TrackedItemTransformers> transformersProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new TrackedItemsRepositoryImpl_Factory(schedulerProvider, trackedItemStorageProvider, apiProvider, feedbackMobileApiProvider, paymentMobileApiProvider, mergeHelperProvider, accountHelperProvider, transformersProvider, crashlyticsManagerProvider);
  }

  /**
   * Builds the repository straight from ready values, skipping the providers and any scoping.
   */
  public static TrackedItemsRepositoryImpl newInstance(Scheduler scheduler,
      TrackedItemDataStorage trackedItemStorage, TrackedItemMobileApi api,
      FeedbackMobileApi feedbackMobileApi, PaymentMobileApiImpl paymentMobileApi,
      TrackedItemMergeHelper mergeHelper, TrackedItemAccountHelper accountHelper,
      TrackedItemTransformers transformers, CrashlyticsManager crashlyticsManager) {
    return new TrackedItemsRepositoryImpl(scheduler, trackedItemStorage, api, feedbackMobileApi, paymentMobileApi, mergeHelper, accountHelper, transformers, crashlyticsManager);
  }
}
