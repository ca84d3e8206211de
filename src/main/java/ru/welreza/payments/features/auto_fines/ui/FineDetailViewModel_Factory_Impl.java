/*
 * Lets code that holds FineDetailViewModel.Factory build a FineDetailViewModel from a
 * SavedStateHandle by forwarding the handle to FineDetailViewModel_Factory.createViewModel. The
 * static create wraps one adapter in Dagger's InstanceFactory, whose provider hands back that same
 * adapter on each get. Every create call on the adapter still yields a new view model.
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
public final class FineDetailViewModel_Factory_Impl implements FineDetailViewModel.Factory {
  private final FineDetailViewModel_Factory delegateFactory;

  FineDetailViewModel_Factory_Impl(FineDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FineDetailViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.createViewModel(savedStateHandle);
  }

  public static Provider<FineDetailViewModel.Factory> create(
      FineDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FineDetailViewModel_Factory_Impl(delegateFactory));
  }
}
