/*
 * Builds a DetailedTrackedItemViewModelMapper from seven providers. The constructor or create
 * stores the providers, and get asks each one for a value at the time of the call and passes them
 * in constructor order to newInstance. Nothing is cached, so each get builds a new mapper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModelMapper;

import ru.welreza.android.domain.picker.OmsPickerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DetailedTrackedItemViewModelMapper, in the shape Dagger gives (DaggerTrackingComponent calls create).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailedTrackedItemViewModelMapper_Factory implements Factory<DetailedTrackedItemViewModelMapper> {
  /**
   * Each field holds a provider, not a value, so the dependencies are fetched again on every get.
   */
  private final Provider<HistoryViewModelMapper> historyViewModelMapperProvider;

  private final Provider<InvoiceInfoViewModelMapper> invoiceInfoMapperProvider;

  private final Provider<DeliveryInfoViewModelMapper> deliveryInfoMapperProvider;

  private final Provider<MakingParcelViewModelMapper> makingParcelMapperProvider;

  private final Provider<TrackedItemFormatter> trackedItemFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OmsPickerService> omsPickerServiceProvider;

  /**
   * The providers are stored as given, with no null checks.
   */
  public DetailedTrackedItemViewModelMapper_Factory(Provider<HistoryViewModelMapper> historyViewModelMapperProvider, Provider<InvoiceInfoViewModelMapper> invoiceInfoMapperProvider, Provider<DeliveryInfoViewModelMapper> deliveryInfoMapperProvider, Provider<MakingParcelViewModelMapper> makingParcelMapperProvider, Provider<TrackedItemFormatter> trackedItemFormatterProvider, Provider<Resources> resourcesProvider, Provider<OmsPickerService> omsPickerServiceProvider) {
    this.historyViewModelMapperProvider = historyViewModelMapperProvider;
    this.invoiceInfoMapperProvider = invoiceInfoMapperProvider;
    this.deliveryInfoMapperProvider = deliveryInfoMapperProvider;
    this.makingParcelMapperProvider = makingParcelMapperProvider;
    this.trackedItemFormatterProvider = trackedItemFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.omsPickerServiceProvider = omsPickerServiceProvider;
  }

  @Override
  public DetailedTrackedItemViewModelMapper get() {
    // The values go in the mapper constructor's order: history, invoice, delivery, making parcel,
    // formatter, resources, picker service.
    return newInstance(historyViewModelMapperProvider.get(), invoiceInfoMapperProvider.get(), deliveryInfoMapperProvider.get(), makingParcelMapperProvider.get(), trackedItemFormatterProvider.get(), resourcesProvider.get(), omsPickerServiceProvider.get());
  }

  /**
   * Does the same as the constructor, for callers that build the factory through a static method.
   */
  public static DetailedTrackedItemViewModelMapper_Factory create(Provider<HistoryViewModelMapper> historyViewModelMapperProvider, Provider<InvoiceInfoViewModelMapper> invoiceInfoMapperProvider, Provider<DeliveryInfoViewModelMapper> deliveryInfoMapperProvider, Provider<MakingParcelViewModelMapper> makingParcelMapperProvider, Provider<TrackedItemFormatter> trackedItemFormatterProvider, Provider<Resources> resourcesProvider, Provider<OmsPickerService> omsPickerServiceProvider) {
    return new DetailedTrackedItemViewModelMapper_Factory(historyViewModelMapperProvider, invoiceInfoMapperProvider, deliveryInfoMapperProvider, makingParcelMapperProvider, trackedItemFormatterProvider, resourcesProvider, omsPickerServiceProvider);
  }

  /**
   * Calls the constructor directly, so code that already has the seven values can build a mapper
   * without any providers.
   */
  public static DetailedTrackedItemViewModelMapper newInstance(HistoryViewModelMapper historyViewModelMapper, InvoiceInfoViewModelMapper invoiceInfoMapper, DeliveryInfoViewModelMapper deliveryInfoMapper, MakingParcelViewModelMapper makingParcelMapper, TrackedItemFormatter trackedItemFormatter, Resources resources, OmsPickerService omsPickerService) {
    return new DetailedTrackedItemViewModelMapper(historyViewModelMapper, invoiceInfoMapper, deliveryInfoMapper, makingParcelMapper, trackedItemFormatter, resources, omsPickerService);
  }
}
