/*
 * Gives TrackedItemScanActivity its ValidateBarcode by reading it from a Provider when injection
 * runs, either through injectMembers or through the static helper. Because the provider is asked
 * anew on each injection, whether activities share one validator depends on that provider.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.ti.ValidateBarcode;

public final class TrackedItemScanActivity_MembersInjector implements MembersInjector<TrackedItemScanActivity> {
  private final Provider<ValidateBarcode> mValidateBarcodeProvider;

  public TrackedItemScanActivity_MembersInjector(Provider<ValidateBarcode> mValidateBarcodeProvider) {  
    assert mValidateBarcodeProvider != null;
    this.mValidateBarcodeProvider = mValidateBarcodeProvider;
  }

  public static MembersInjector<TrackedItemScanActivity> create(Provider<ValidateBarcode> mValidateBarcodeProvider) {  
      return new TrackedItemScanActivity_MembersInjector(mValidateBarcodeProvider);
  }

  @Override
  public void injectMembers(TrackedItemScanActivity instance) {  
    // Rejects a null activity before any provider call, so a bad call has no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mValidateBarcode = mValidateBarcodeProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails with a NullPointerException on the field write,
   * after the provider has already been called.
   */
  public static void injectMValidateBarcode(TrackedItemScanActivity instance, Provider<ValidateBarcode> mValidateBarcodeProvider) {  
    instance.mValidateBarcode = mValidateBarcodeProvider.get();
  }
}
