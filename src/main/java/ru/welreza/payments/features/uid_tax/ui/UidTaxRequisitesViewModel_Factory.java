/*
 * Builds UidTaxRequisitesViewModel objects from a caller-supplied SavedStateHandle and an injected
 * AppContextProvider. Because get takes the handle, the class does not implement Factory itself.
 * Instead UidTaxRequisitesViewModel_Factory_Impl adapts it to UidTaxRequisitesViewModel.Factory.
 */
package ru.welreza.payments.features.uid_tax.ui;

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
    "rawtypes"
})
public final class UidTaxRequisitesViewModel_Factory {
  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxRequisitesViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public UidTaxRequisitesViewModel get(SavedStateHandle savedStateHandle) {
    // The provider is read on every call and the handle is not kept, so each call returns an
    // independent view model.
    return newInstance(savedStateHandle, appContextProvider.get());
  }

  public static UidTaxRequisitesViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxRequisitesViewModel_Factory(appContextProvider);
  }

  public static UidTaxRequisitesViewModel newInstance(SavedStateHandle savedStateHandle,
      AppContextProvider appContextProvider) {
    return new UidTaxRequisitesViewModel(savedStateHandle, appContextProvider);
  }
}
