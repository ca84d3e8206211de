/*
 * Builds FineRequisitesViewModel objects from a SavedStateHandle supplied at creation time and the
 * app context provider from the graph. The class has no get and does not implement the Factory
 * interface. FineRequisitesViewModel_Factory_Impl calls createViewModel with the handle, which
 * asks the provider once and constructs a new view model.
 */
package ru.welreza.payments.features.auto_fines.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;

@ScopeMetadata
@QualifierMetadata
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
public final class FineRequisitesViewModel_Factory {
  private final Provider<AppContextProvider> appContextProvider;

  public FineRequisitesViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public FineRequisitesViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The handle is passed through unchanged and not kept, so one factory can build view models
    // for any number of handles.
    return newInstance(savedStateHandle, appContextProvider.get());
  }

  public static FineRequisitesViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new FineRequisitesViewModel_Factory(appContextProvider);
  }

  public static FineRequisitesViewModel newInstance(SavedStateHandle savedStateHandle,
      AppContextProvider appContextProvider) {
    return new FineRequisitesViewModel(savedStateHandle, appContextProvider);
  }
}
