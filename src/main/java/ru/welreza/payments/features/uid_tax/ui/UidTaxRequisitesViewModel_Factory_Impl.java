/*
 * Adapts UidTaxRequisitesViewModel_Factory to UidTaxRequisitesViewModel.Factory, forwarding the
 * SavedStateHandle from each create call to the delegate's get.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UidTaxRequisitesViewModel_Factory_Impl implements UidTaxRequisitesViewModel.Factory {
  private final UidTaxRequisitesViewModel_Factory delegateFactory;

  UidTaxRequisitesViewModel_Factory_Impl(UidTaxRequisitesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UidTaxRequisitesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<UidTaxRequisitesViewModel.Factory> createProvider(
      UidTaxRequisitesViewModel_Factory delegateFactory) {
    // Wrapping one adapter in InstanceFactory means every request for the factory interface gets
    // the same object. The returned type is Dagger's own Provider, not javax.inject.Provider.
    return InstanceFactory.create(new UidTaxRequisitesViewModel_Factory_Impl(delegateFactory));
  }
}
