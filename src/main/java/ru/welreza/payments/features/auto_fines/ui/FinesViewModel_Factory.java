/*
 * Builds FinesViewModel objects from a SavedStateHandle supplied at creation time plus a charges
 * repository and the app context provider from the graph. Since the handle comes from the caller,
 * the class has no get and does not implement the Factory interface. FinesViewModel_Factory_Impl
 * calls createViewModel with the handle. Each call asks both providers once and constructs a new
 * view model.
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
public final class FinesViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public FinesViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public FinesViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The constructor receives the handle first, then the repository and the context provider, in
    // the order the providers are asked. The handle is not stored here.
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static FinesViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FinesViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static FinesViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, AppContextProvider appContextProvider) {
    return new FinesViewModel(savedStateHandle, chargesRepository, appContextProvider);
  }
}
