/*
 * Lets the dependency graph build ShortTrackedItemViewModelMapper. create wraps providers of the
 * formatter, the free delivery service and the OMS picker service. get() reads one value from
 * each, in the constructor's argument order, and calls the constructor. Unlike the invoice,
 * making-parcel and payment button factories, there is no static newInstance, so building a mapper
 * from plain values means calling its constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.picker.OmsPickerService;

/**
 * Builds a ShortTrackedItemViewModelMapper from three providers, a new one on each get().
 */
public final class ShortTrackedItemViewModelMapper_Factory implements Factory<ShortTrackedItemViewModelMapper> {
  /**
   * The providers are kept and read only inside get(), so a provider that fails reports its error
   * there, not when the factory is created.
   */
  private final Provider<TrackedItemFormatter> formatterProvider;

  private final Provider<FreeDeliveryService> freeDeliveryServiceProvider;

  private final Provider<OmsPickerService> omsPickerServiceProvider;

  public ShortTrackedItemViewModelMapper_Factory(Provider<TrackedItemFormatter> formatterProvider,
      Provider<FreeDeliveryService> freeDeliveryServiceProvider,
      Provider<OmsPickerService> omsPickerServiceProvider) {
    this.formatterProvider = formatterProvider;
    this.freeDeliveryServiceProvider = freeDeliveryServiceProvider;
    this.omsPickerServiceProvider = omsPickerServiceProvider;
  }

  @Override
  public ShortTrackedItemViewModelMapper get() {
    return new ShortTrackedItemViewModelMapper(formatterProvider.get(),
        freeDeliveryServiceProvider.get(), omsPickerServiceProvider.get());
  }

  public static ShortTrackedItemViewModelMapper_Factory create(
      Provider<TrackedItemFormatter> formatterProvider,
      Provider<FreeDeliveryService> freeDeliveryServiceProvider,
      Provider<OmsPickerService> omsPickerServiceProvider) {
    return new ShortTrackedItemViewModelMapper_Factory(formatterProvider,
        freeDeliveryServiceProvider, omsPickerServiceProvider);
  }
}
