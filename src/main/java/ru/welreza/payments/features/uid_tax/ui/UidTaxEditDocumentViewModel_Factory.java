/*
 * Builds UidTaxEditDocumentViewModel objects that take a caller-supplied SavedStateHandle plus a
 * ChargesRepository and an AppContextProvider from Dagger. Because get takes that handle, the
 * class does not implement Factory itself. Instead UidTaxEditDocumentViewModel_Factory_Impl adapts
 * it to UidTaxEditDocumentViewModel.Factory. The providers are held from construction and read
 * only inside get.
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
public final class UidTaxEditDocumentViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxEditDocumentViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public UidTaxEditDocumentViewModel get(SavedStateHandle savedStateHandle) {
    // The handle passes straight through without being kept, while each provider is read once per
    // call, so two calls give two independent view models.
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxEditDocumentViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxEditDocumentViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static UidTaxEditDocumentViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, AppContextProvider appContextProvider) {
    return new UidTaxEditDocumentViewModel(savedStateHandle, chargesRepository, appContextProvider);
  }
}
