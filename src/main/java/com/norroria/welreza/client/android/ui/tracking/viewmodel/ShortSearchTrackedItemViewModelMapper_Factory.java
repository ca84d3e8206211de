/*
 * Dagger factory that builds a ShortSearchTrackedItemViewModelMapper from providers of a
 * TrackedItemFormatter, a FreeDeliveryService and an OmsPickerService. Each get() asks every
 * provider for its dependency and constructs a new mapper through newInstance; the factory caches
 * nothing itself. Any reuse of the dependencies depends on the providers passed in.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.picker.OmsPickerService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortSearchTrackedItemViewModelMapper_Factory implements Factory<ShortSearchTrackedItemViewModelMapper> {
  /**
   * The providers are only stored here; they are not resolved until get() is called.
   */
  private final Provider<TrackedItemFormatter> formatterProvider;

  private final Provider<FreeDeliveryService> freeDeliveryServiceProvider;

  private final Provider<OmsPickerService> omsPickerServiceProvider;

  public ShortSearchTrackedItemViewModelMapper_Factory(
      Provider<TrackedItemFormatter> formatterProvider,
      Provider<FreeDeliveryService> freeDeliveryServiceProvider,
      Provider<OmsPickerService> omsPickerServiceProvider) {
    this.formatterProvider = formatterProvider;
    this.freeDeliveryServiceProvider = freeDeliveryServiceProvider;
    this.omsPickerServiceProvider = omsPickerServiceProvider;
  }

  @Override
  public ShortSearchTrackedItemViewModelMapper get() {
    // The providers are resolved in constructor-argument order on every call, and a fresh mapper
    // is returned each time.
    return newInstance(formatterProvider.get(), freeDeliveryServiceProvider.get(), omsPickerServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ShortSearchTrackedItemViewModelMapper_Factory create(
      Provider<TrackedItemFormatter> formatterProvider,
      Provider<FreeDeliveryService> freeDeliveryServiceProvider,
      Provider<OmsPickerService> omsPickerServiceProvider) {
    return new ShortSearchTrackedItemViewModelMapper_Factory(formatterProvider, freeDeliveryServiceProvider, omsPickerServiceProvider);
  }

  /**
   * Constructs the mapper directly from already-resolved dependencies, with no providers involved.
   */
  public static ShortSearchTrackedItemViewModelMapper newInstance(TrackedItemFormatter formatter,
      FreeDeliveryService freeDeliveryService, OmsPickerService omsPickerService) {
    return new ShortSearchTrackedItemViewModelMapper(formatter, freeDeliveryService, omsPickerService);
  }
}
