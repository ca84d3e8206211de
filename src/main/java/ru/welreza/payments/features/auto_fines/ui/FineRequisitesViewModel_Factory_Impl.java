/*
 * Adapts FineRequisitesViewModel_Factory to the FineRequisitesViewModel.Factory interface: create
 * forwards the SavedStateHandle to createViewModel and returns the new view model. The static
 * create wraps one adapter in Dagger's InstanceFactory, whose provider returns that same adapter
 * on every get.
 */
package ru.welreza.payments.features.auto_fines.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineRequisitesViewModel_Factory_Impl implements FineRequisitesViewModel.Factory {
  private final FineRequisitesViewModel_Factory delegateFactory;

  // This constructor is package-private, so code outside this package reaches the adapter only
  // through the static create.
  FineRequisitesViewModel_Factory_Impl(FineRequisitesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FineRequisitesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FineRequisitesViewModel.Factory> create(
      FineRequisitesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FineRequisitesViewModel_Factory_Impl(delegateFactory));
  }
}
