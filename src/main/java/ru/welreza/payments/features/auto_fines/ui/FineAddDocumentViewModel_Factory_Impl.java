/*
 * Adapts FineAddDocumentViewModel_Factory to the FineAddDocumentViewModel.Factory interface, so
 * code holding that interface can pass a SavedStateHandle and get a new view model. The static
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
public final class FineAddDocumentViewModel_Factory_Impl implements FineAddDocumentViewModel.Factory {
  private final FineAddDocumentViewModel_Factory delegateFactory;

  // This constructor is package-private, so code outside this package reaches the adapter only
  // through the static create.
  FineAddDocumentViewModel_Factory_Impl(FineAddDocumentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FineAddDocumentViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FineAddDocumentViewModel.Factory> create(
      FineAddDocumentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FineAddDocumentViewModel_Factory_Impl(delegateFactory));
  }
}
