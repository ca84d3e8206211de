/*
 * Builds CombinedCourierEvaluationFeedbackPm instances from five providers. get() pulls one value
 * from each provider in constructor order and passes them to newInstance, which calls the
 * presenter constructor. create only wraps the providers without resolving them, so nothing is
 * fetched until get() runs. Every get() call fetches fresh dependencies and returns a new
 * presenter, so any caching depends on how the caller wraps this factory, for example in a
 * DoubleCheck provider.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.DynamicEvaluationFeedbackMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.model.feedback.FeedbackModel;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem;
import ru.welreza.android.domain.usecase.location.GetCachedLocation;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedCourierEvaluationFeedbackPm_Factory implements Factory<CombinedCourierEvaluationFeedbackPm> {
  /**
   * Held unresolved and read only inside get(), so constructing the factory does no work.
   */
  private final Provider<GetDeliveredTrackedItem> getDeliveredTrackedItemProvider;

  private final Provider<DynamicEvaluationFeedbackMapper> mapperProvider;

  private final Provider<FeedbackModel> feedbackModelProvider;

  private final Provider<GetCachedLocation> cachedLocationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider fails only when get()
   * dereferences it.
   */
  public CombinedCourierEvaluationFeedbackPm_Factory(
      Provider<GetDeliveredTrackedItem> getDeliveredTrackedItemProvider,
      Provider<DynamicEvaluationFeedbackMapper> mapperProvider,
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<GetCachedLocation> cachedLocationProvider, Provider<Resources> resourcesProvider) {
    this.getDeliveredTrackedItemProvider = getDeliveredTrackedItemProvider;
    this.mapperProvider = mapperProvider;
    this.feedbackModelProvider = feedbackModelProvider;
    this.cachedLocationProvider = cachedLocationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CombinedCourierEvaluationFeedbackPm get() {
    // Resolves all five providers on each call, so two calls give two presenters with separately
    // fetched dependencies.
    return newInstance(getDeliveredTrackedItemProvider.get(), mapperProvider.get(), feedbackModelProvider.get(), cachedLocationProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point used by component wiring; it behaves the same as the constructor.
   */
  public static CombinedCourierEvaluationFeedbackPm_Factory create(
      Provider<GetDeliveredTrackedItem> getDeliveredTrackedItemProvider,
      Provider<DynamicEvaluationFeedbackMapper> mapperProvider,
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<GetCachedLocation> cachedLocationProvider, Provider<Resources> resourcesProvider) {
    return new CombinedCourierEvaluationFeedbackPm_Factory(getDeliveredTrackedItemProvider, mapperProvider, feedbackModelProvider, cachedLocationProvider, resourcesProvider);
  }

  /**
   * Builds the presenter from dependencies already in hand and bypasses the providers entirely.
   */
  public static CombinedCourierEvaluationFeedbackPm newInstance(
      GetDeliveredTrackedItem getDeliveredTrackedItem, DynamicEvaluationFeedbackMapper mapper,
      FeedbackModel feedbackModel, GetCachedLocation cachedLocation, Resources resources) {
    return new CombinedCourierEvaluationFeedbackPm(getDeliveredTrackedItem, mapper, feedbackModel, cachedLocation, resources);
  }
}
