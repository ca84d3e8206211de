/*
 * Builds CreateBarcodeImage for dependency injection, taking a BarcodeHelper and BaseRxUseCaseDeps
 * from their providers on every get() call. The static create method wraps the constructor. The
 * null checks in the constructor apply only when the JVM runs with assertions enabled.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class CreateBarcodeImage_Factory implements Factory<CreateBarcodeImage> {
  private final Provider<BarcodeHelper> barcodeHelperProvider;
  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public CreateBarcodeImage_Factory(
      Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    assert barcodeHelperProvider != null;
    this.barcodeHelperProvider = barcodeHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public CreateBarcodeImage get() {
    // Each call returns a new CreateBarcodeImage built from the providers' current values.
    return new CreateBarcodeImage(barcodeHelperProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  public static Factory<CreateBarcodeImage> create(
      Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new CreateBarcodeImage_Factory(barcodeHelperProvider, baseRxUseCaseDepsProvider);
  }
}
