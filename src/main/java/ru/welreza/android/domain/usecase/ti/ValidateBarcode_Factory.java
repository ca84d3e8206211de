/*
 * Dagger factory that builds a new ValidateBarcode on each get() call, using the BarcodeHelper the
 * provider returns at that moment. create wraps a provider into a factory, and newInstance
 * constructs the use case directly from a helper without any provider.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.BarcodeHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateBarcode_Factory implements Factory<ValidateBarcode> {
  private final Provider<BarcodeHelper> barcodeHelperProvider;

  public ValidateBarcode_Factory(Provider<BarcodeHelper> barcodeHelperProvider) {
    this.barcodeHelperProvider = barcodeHelperProvider;
  }

  @Override
  public ValidateBarcode get() {
    // Nothing is cached, so repeated calls give distinct instances.
    return newInstance(barcodeHelperProvider.get());
  }

  public static ValidateBarcode_Factory create(Provider<BarcodeHelper> barcodeHelperProvider) {
    return new ValidateBarcode_Factory(barcodeHelperProvider);
  }

  public static ValidateBarcode newInstance(BarcodeHelper barcodeHelper) {
    return new ValidateBarcode(barcodeHelper);
  }
}
