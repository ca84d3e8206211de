/*
 * Adapts FinePaymentDoneViewModel_Factory to the FinePaymentDoneViewModel.Factory interface:
 * create passes the SavedStateHandle to createViewModel and returns the new view model. The static
 * create wraps one adapter in Dagger's InstanceFactory, whose provider returns that same adapter
 * on each get.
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
public final class FinePaymentDoneViewModel_Factory_Impl implements FinePaymentDoneViewModel.Factory {
  private final FinePaymentDoneViewModel_Factory delegateFactory;

  // This constructor is package-private, so code outside this package reaches the adapter only
  // through the static create.
  FinePaymentDoneViewModel_Factory_Impl(FinePaymentDoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FinePaymentDoneViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FinePaymentDoneViewModel.Factory> create(
      FinePaymentDoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FinePaymentDoneViewModel_Factory_Impl(delegateFactory));
  }
}
