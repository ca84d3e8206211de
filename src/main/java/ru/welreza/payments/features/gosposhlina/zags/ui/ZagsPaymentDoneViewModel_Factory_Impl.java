/*
 * Adapts ZagsPaymentDoneViewModel_Factory to the ZagsPaymentDoneViewModel.Factory interface.
 * create(handle) forwards to the delegate's get. The static create wraps one adapter in an
 * InstanceFactory, so Dagger hands out that same object each time the provider is read.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class ZagsPaymentDoneViewModel_Factory_Impl implements ZagsPaymentDoneViewModel.Factory {
  private final ZagsPaymentDoneViewModel_Factory delegateFactory;

  ZagsPaymentDoneViewModel_Factory_Impl(ZagsPaymentDoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ZagsPaymentDoneViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ZagsPaymentDoneViewModel.Factory> create(
      ZagsPaymentDoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ZagsPaymentDoneViewModel_Factory_Impl(delegateFactory));
  }
}
