/*
 * Builds FineEditDocumentViewModel objects from a SavedStateHandle supplied at creation time plus
 * a charges repository and the app context provider from the graph. Because the handle comes from
 * the caller, the class has no get and does not implement the Factory interface.
 * FineEditDocumentViewModel_Factory_Impl calls createViewModel with the handle. Each call asks
 * both providers once and constructs a new view model.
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
public final class FineEditDocumentViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public FineEditDocumentViewModel_Factory(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public FineEditDocumentViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The handle is passed through unchanged and not stored, so the same factory can serve many
    // handles. The constructor receives the handle ahead of the two provided values.
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineEditDocumentViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineEditDocumentViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static FineEditDocumentViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, AppContextProvider appContextProvider) {
    return new FineEditDocumentViewModel(savedStateHandle, chargesRepository, appContextProvider);
  }
}
