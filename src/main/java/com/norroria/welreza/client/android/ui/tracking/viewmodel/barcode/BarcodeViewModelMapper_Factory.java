/*
 * Dagger factory that builds BarcodeViewModelMapper from a BarcodeHelper provider. get asks the
 * provider on every call and constructs a new mapper each time. newInstance lets callers build one
 * directly from a helper they already hold.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.BarcodeHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeViewModelMapper_Factory implements Factory<BarcodeViewModelMapper> {
  private final Provider<BarcodeHelper> helperProvider;

  public BarcodeViewModelMapper_Factory(Provider<BarcodeHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public BarcodeViewModelMapper get() {
    // Nothing is cached: two get calls give two mappers, each with whatever helper the provider
    // returns at that moment.
    return newInstance(helperProvider.get());
  }

  public static BarcodeViewModelMapper_Factory create(Provider<BarcodeHelper> helperProvider) {
    return new BarcodeViewModelMapper_Factory(helperProvider);
  }

  public static BarcodeViewModelMapper newInstance(BarcodeHelper helper) {
    return new BarcodeViewModelMapper(helper);
  }
}
