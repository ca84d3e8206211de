/*
 * Exposes TaxPaymentDoneViewModel_Factory through the view model's Factory interface. create
 * passes the handle to the delegate's createWithHandle. createFactoryProvider wraps a single
 * adapter in an InstanceFactory, so that provider returns the same adapter each time.
 */
package ru.welreza.payments.features.tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class TaxPaymentDoneViewModel_Factory_Impl implements TaxPaymentDoneViewModel.Factory {
  private final TaxPaymentDoneViewModel_Factory delegateFactory;

  /**
   * Package-private; code outside this package uses createFactoryProvider instead.
   */
  TaxPaymentDoneViewModel_Factory_Impl(TaxPaymentDoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override()
  public TaxPaymentDoneViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createWithHandle(savedStateHandle);
  }

  public static Provider<TaxPaymentDoneViewModel.Factory> createFactoryProvider(
      TaxPaymentDoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TaxPaymentDoneViewModel_Factory_Impl(delegateFactory));
  }
}
