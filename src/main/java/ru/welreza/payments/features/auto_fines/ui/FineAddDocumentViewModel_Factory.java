/*
 * Builds FineAddDocumentViewModel objects from a SavedStateHandle known only at creation time,
 * together with a charges repository and the app context provider from the graph. The class has no
 * get and does not implement the Factory interface. Callers go through createViewModel, usually
 * via FineAddDocumentViewModel_Factory_Impl, which forwards the handle. Each call asks both
 * providers once and constructs a new view model.
 */
package ru.welreza.payments.features.auto_fines.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.charges.domain.ChargesRepository;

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
public final class FineAddDocumentViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public FineAddDocumentViewModel_Factory(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  // The handle is passed straight through and not stored, so one factory can build view models for
  // many handles. The providers are asked in argument order, repository first, and the constructor
  // receives the handle ahead of both provided values.
  public FineAddDocumentViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineAddDocumentViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineAddDocumentViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static FineAddDocumentViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, AppContextProvider appContextProvider) {
    return new FineAddDocumentViewModel(savedStateHandle, chargesRepository, appContextProvider);
  }
}
