/*
 * Exposes UidTaxEditDocumentViewModel_Factory as UidTaxEditDocumentViewModel.Factory. create hands
 * the SavedStateHandle to the delegate's get and returns the resulting view model.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UidTaxEditDocumentViewModel_Factory_Impl implements UidTaxEditDocumentViewModel.Factory {
  private final UidTaxEditDocumentViewModel_Factory delegateFactory;

  UidTaxEditDocumentViewModel_Factory_Impl(UidTaxEditDocumentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UidTaxEditDocumentViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<UidTaxEditDocumentViewModel.Factory> createProvider(
      UidTaxEditDocumentViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, so all injection points share it,
    // while each create call still builds a new view model.
    return InstanceFactory.create(new UidTaxEditDocumentViewModel_Factory_Impl(delegateFactory));
  }
}
