/*
 * Builds DeliveryInfoViewModelMapper instances from three providers. create stores the providers,
 * and each get() pulls one value from every provider and passes them to newInstance. That in turn
 * calls the mapper constructor. The factory keeps no mapper, so each get() returns a new one, and
 * any reuse has to come from whoever holds the factory.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;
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
public final class DeliveryInfoViewModelMapper_Factory implements Factory<DeliveryInfoViewModelMapper> {
  // Each provider is asked for a value on every get(), not once at construction.
  private final Provider<TrackedItemFormatter> trackedItemFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  public DeliveryInfoViewModelMapper_Factory(
      Provider<TrackedItemFormatter> trackedItemFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Resources> resourcesProvider) {
    this.trackedItemFormatterProvider = trackedItemFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeliveryInfoViewModelMapper get() {
    // Arguments follow the mapper constructor's order: tracked-item formatter, currency formatter,
    // then Resources.
    return newInstance(trackedItemFormatterProvider.get(), currencyFormatterProvider.get(), resourcesProvider.get());
  }

  public static DeliveryInfoViewModelMapper_Factory create(
      Provider<TrackedItemFormatter> trackedItemFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Resources> resourcesProvider) {
    // Static entry point that only wraps the three providers. Nothing is resolved until get() is
    // called.
    return new DeliveryInfoViewModelMapper_Factory(trackedItemFormatterProvider, currencyFormatterProvider, resourcesProvider);
  }

  public static DeliveryInfoViewModelMapper newInstance(TrackedItemFormatter trackedItemFormatter,
      CurrencyFormatter currencyFormatter, Resources resources) {
    // Direct construction that skips the providers, with the same argument order as get().
    return new DeliveryInfoViewModelMapper(trackedItemFormatter, currencyFormatter, resources);
  }
}
