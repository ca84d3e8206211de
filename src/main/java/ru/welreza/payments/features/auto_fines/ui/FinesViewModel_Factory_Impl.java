/*
 * Adapts FinesViewModel_Factory to the FinesViewModel.Factory interface: create forwards the
 * SavedStateHandle to createViewModel and returns the new view model. The static create wraps one
 * adapter in Dagger's InstanceFactory, so its provider returns that same adapter on every get.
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
public final class FinesViewModel_Factory_Impl implements FinesViewModel.Factory {
  private final FinesViewModel_Factory delegateFactory;

  // This constructor is package-private, so code outside this package reaches the adapter only
  // through the static create.
  FinesViewModel_Factory_Impl(FinesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FinesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FinesViewModel.Factory> create(FinesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FinesViewModel_Factory_Impl(delegateFactory));
  }
}
