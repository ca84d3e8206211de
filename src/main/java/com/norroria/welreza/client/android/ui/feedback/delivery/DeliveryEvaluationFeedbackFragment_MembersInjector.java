/*
 * Fills the four injected fields of DeliveryEvaluationFeedbackFragment from their providers.
 * injectMembers pulls one instance from each provider in declaration order and assigns it through
 * the static inject methods. Those methods write straight to the fragment's package-private
 * fields, which is why the fields cannot be private. Each static method can also be called alone
 * to set a single field.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryEvaluationFeedbackFragment_MembersInjector implements MembersInjector<DeliveryEvaluationFeedbackFragment> {
  /**
   * One provider per injected field; get() is called each time injectMembers runs, so whether the
   * same object comes back depends on that provider's binding.
   */
  private final Provider<DeliveredTrackedItemAdapter> adapterProvider;

  private final Provider<DeliveredTrackedItemShimmerAdapter> shimmerAdapterProvider;

  private final Provider<FeedbackNavigator> feedbackNavigatorProvider;

  private final Provider<TrackingNavigator> trackingNavigatorProvider;

  public DeliveryEvaluationFeedbackFragment_MembersInjector(Provider<DeliveredTrackedItemAdapter> adapterProvider,
      Provider<DeliveredTrackedItemShimmerAdapter> shimmerAdapterProvider,
      Provider<FeedbackNavigator> feedbackNavigatorProvider,
      Provider<TrackingNavigator> trackingNavigatorProvider) {
    this.adapterProvider = adapterProvider;
    this.shimmerAdapterProvider = shimmerAdapterProvider;
    this.feedbackNavigatorProvider = feedbackNavigatorProvider;
    this.trackingNavigatorProvider = trackingNavigatorProvider;
  }

  @Override
  public void injectMembers(DeliveryEvaluationFeedbackFragment instance) {
    // Every field is overwritten on each call, so injecting twice replaces the adapters the
    // fragment may already have attached to its list.
    injectAdapter(instance, adapterProvider.get());
    injectShimmerAdapter(instance, shimmerAdapterProvider.get());
    injectFeedbackNavigator(instance, feedbackNavigatorProvider.get());
    injectTrackingNavigator(instance, trackingNavigatorProvider.get());
  }

  public static void injectAdapter(DeliveryEvaluationFeedbackFragment instance,
      DeliveredTrackedItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectShimmerAdapter(DeliveryEvaluationFeedbackFragment instance,
      DeliveredTrackedItemShimmerAdapter shimmerAdapter) {
    instance.shimmerAdapter = shimmerAdapter;
  }

  public static void injectFeedbackNavigator(DeliveryEvaluationFeedbackFragment instance,
      FeedbackNavigator feedbackNavigator) {
    instance.feedbackNavigator = feedbackNavigator;
  }

  public static void injectTrackingNavigator(DeliveryEvaluationFeedbackFragment instance,
      TrackingNavigator trackingNavigator) {
    instance.trackingNavigator = trackingNavigator;
  }
}
