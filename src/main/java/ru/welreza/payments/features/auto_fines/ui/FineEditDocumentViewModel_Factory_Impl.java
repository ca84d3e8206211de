/*
 * Adapts FineEditDocumentViewModel_Factory to the FineEditDocumentViewModel.Factory interface,
 * forwarding each SavedStateHandle to createViewModel and returning the new view model. The static
 * create wraps one adapter in Dagger's InstanceFactory, so the returned provider gives back that
 * same adapter on every get.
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
public final class FineEditDocumentViewModel_Factory_Impl implements FineEditDocumentViewModel.Factory {
  private final FineEditDocumentViewModel_Factory delegateFactory;

  // This constructor is package-private, so code outside this package reaches the adapter only
  // through the static create.
  FineEditDocumentViewModel_Factory_Impl(FineEditDocumentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FineEditDocumentViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FineEditDocumentViewModel.Factory> create(
      FineEditDocumentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FineEditDocumentViewModel_Factory_Impl(delegateFactory));
  }
}
