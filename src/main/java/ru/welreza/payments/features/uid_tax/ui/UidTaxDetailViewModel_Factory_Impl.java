/*
 * Adapts UidTaxDetailViewModel_Factory to the UidTaxDetailViewModel.Factory interface. create
 * forwards the SavedStateHandle to the delegate's get, and createProvider wraps a single adapter
 * in an InstanceFactory.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UidTaxDetailViewModel_Factory_Impl implements UidTaxDetailViewModel.Factory {
  private final UidTaxDetailViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside this package the adapter is reached only
   * through createProvider.
   */
  UidTaxDetailViewModel_Factory_Impl(UidTaxDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UidTaxDetailViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<UidTaxDetailViewModel.Factory> createProvider(
      UidTaxDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UidTaxDetailViewModel_Factory_Impl(delegateFactory));
  }
}
