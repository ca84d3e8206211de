/*
 * Builds RecipientAddressViewModel objects by combining a SavedStateHandle given at call time with
 * an app context taken from a stored provider. It does not implement Dagger's Factory, because it
 * cannot produce a view model without that handle. RecipientAddressViewModel_Factory_Impl calls
 * createWithHandle on it instead.
 */
package ru.welreza.payments.features.payment.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RecipientAddressViewModel_Factory {
  private final Provider<AppContextProvider> appContextProvider;

  public RecipientAddressViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public RecipientAddressViewModel createWithHandle(SavedStateHandle savedStateHandle) {
    // The handle is passed through exactly as given; only the context comes from the provider.
    return newInstance(savedStateHandle, appContextProvider.get());
  }

  public static RecipientAddressViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new RecipientAddressViewModel_Factory(appContextProvider);
  }

  public static RecipientAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      AppContextProvider appContextProvider) {
    return new RecipientAddressViewModel(savedStateHandle, appContextProvider);
  }
}
