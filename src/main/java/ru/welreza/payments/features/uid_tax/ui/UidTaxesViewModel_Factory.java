/*
 * Builds UidTaxesViewModel instances from a caller-supplied SavedStateHandle plus an injected
 * ChargesRepository and AppContextProvider. Because get takes the handle, the class does not
 * implement Factory. Instead UidTaxesViewModel_Factory_Impl adapts it to
 * UidTaxesViewModel.Factory. Both providers are stored at construction and read only when get
 * runs.
 */
package ru.welreza.payments.features.uid_tax.ui;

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
    "rawtypes"
})
public final class UidTaxesViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxesViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public UidTaxesViewModel get(SavedStateHandle savedStateHandle) {
    // The handle is forwarded without being stored, and each provider is read once per call, so
    // every call yields a new view model bound to the handle it was given.
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxesViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxesViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static UidTaxesViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, AppContextProvider appContextProvider) {
    return new UidTaxesViewModel(savedStateHandle, chargesRepository, appContextProvider);
  }
}
