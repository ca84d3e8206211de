/*
 * Lets UidTaxPaymentDoneViewModel_Factory serve as UidTaxPaymentDoneViewModel.Factory. create
 * forwards the SavedStateHandle to the delegate's get, and createProvider wraps one adapter in an
 * InstanceFactory, so every lookup of the interface returns that same adapter while each create
 * call builds a fresh view model.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UidTaxPaymentDoneViewModel_Factory_Impl implements UidTaxPaymentDoneViewModel.Factory {
  private final UidTaxPaymentDoneViewModel_Factory delegateFactory;

  UidTaxPaymentDoneViewModel_Factory_Impl(UidTaxPaymentDoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UidTaxPaymentDoneViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<UidTaxPaymentDoneViewModel.Factory> createProvider(
      UidTaxPaymentDoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UidTaxPaymentDoneViewModel_Factory_Impl(delegateFactory));
  }
}
