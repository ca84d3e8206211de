/*
 * Adapts UidTaxesViewModel_Factory to UidTaxesViewModel.Factory. create passes its
 * SavedStateHandle to the delegate's get, and createProvider wraps a single adapter in
 * InstanceFactory so all requests for the interface share it.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UidTaxesViewModel_Factory_Impl implements UidTaxesViewModel.Factory {
  private final UidTaxesViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside this package the adapter is obtained through
   * createProvider.
   */
  UidTaxesViewModel_Factory_Impl(UidTaxesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UidTaxesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<UidTaxesViewModel.Factory> createProvider(
      UidTaxesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UidTaxesViewModel_Factory_Impl(delegateFactory));
  }
}
