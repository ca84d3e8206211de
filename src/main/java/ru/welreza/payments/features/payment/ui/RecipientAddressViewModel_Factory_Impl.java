/*
 * Adapts RecipientAddressViewModel_Factory to the view model's own Factory interface. create
 * forwards the handle to the delegate's createWithHandle. createFactoryProvider wraps one adapter
 * instance in an InstanceFactory so Dagger can hand it out as a provider.
 */
package ru.welreza.payments.features.payment.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class RecipientAddressViewModel_Factory_Impl implements RecipientAddressViewModel.Factory {
  private final RecipientAddressViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter through
   * createFactoryProvider.
   */
  RecipientAddressViewModel_Factory_Impl(RecipientAddressViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override()
  public RecipientAddressViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createWithHandle(savedStateHandle);
  }

  public static Provider<RecipientAddressViewModel.Factory> createFactoryProvider(
      RecipientAddressViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecipientAddressViewModel_Factory_Impl(delegateFactory));
  }
}
