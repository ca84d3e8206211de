/*
 * Builds TrackedItemScanActivityPm instances for Dagger from three providers: an analytics
 * manager, a string provider and a barcode validator. The providers are stored at construction and
 * queried again on each get(), so whether the dependencies are shared between models depends on
 * the providers passed in.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemScanActivityPm_Factory implements Factory<TrackedItemScanActivityPm> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<ValidateBarcode> validateBarcodeProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public TrackedItemScanActivityPm_Factory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<StringProvider> stringProviderProvider, Provider<ValidateBarcode> validateBarcodeProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.validateBarcodeProvider = validateBarcodeProvider;
  }

  @Override
  public TrackedItemScanActivityPm get() {
    // Each call resolves all three providers in constructor order and returns a new model
    // instance.
    return newInstance(analyticsManagerProvider.get(), stringProviderProvider.get(), validateBarcodeProvider.get());
  }

  /**
   * Static path for callers that already hold the three dependencies; no provider is involved.
   */
  public static TrackedItemScanActivityPm newInstance(AnalyticsManager analyticsManager, StringProvider stringProvider, ValidateBarcode validateBarcode) {
    return new TrackedItemScanActivityPm(analyticsManager, stringProvider, validateBarcode);
  }
}
