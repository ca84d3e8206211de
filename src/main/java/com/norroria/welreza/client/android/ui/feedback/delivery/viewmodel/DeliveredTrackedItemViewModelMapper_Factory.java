/*
 * Dagger factory that builds DeliveredTrackedItemViewModelMapper from a TrackedItemFormatter
 * provider. create wraps a provider in a new factory, and newInstance builds a mapper straight
 * from a given formatter. get combines the two: it resolves the formatter and passes it to
 * newInstance. Any per-activity reuse is applied by the component around this factory, not inside
 * it.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;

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
public final class DeliveredTrackedItemViewModelMapper_Factory implements Factory<DeliveredTrackedItemViewModelMapper> {
  private final Provider<TrackedItemFormatter> formatterProvider;

  public DeliveredTrackedItemViewModelMapper_Factory(Provider<TrackedItemFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public DeliveredTrackedItemViewModelMapper get() {
    // Each call resolves the formatter again and returns a new mapper, with no caching here.
    return newInstance(formatterProvider.get());
  }

  public static DeliveredTrackedItemViewModelMapper_Factory create(
      Provider<TrackedItemFormatter> formatterProvider) {
    return new DeliveredTrackedItemViewModelMapper_Factory(formatterProvider);
  }

  public static DeliveredTrackedItemViewModelMapper newInstance(TrackedItemFormatter formatter) {
    return new DeliveredTrackedItemViewModelMapper(formatter);
  }
}
