/*
 * Builds SimpleWebViewViewModel objects by combining a SavedStateHandle supplied at call time with
 * an app-context value taken from a stored provider. It implements no factory interface itself;
 * SimpleWebViewViewModel_Factory_Impl reaches it.
 */
package ru.welreza.payments.base.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleWebViewViewModel_Factory {
  private final Provider<AppContextProvider> appContextProvider;

  public SimpleWebViewViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // The handle comes from the caller, not from a provider. Each call reads the app-context
  // provider again and makes a new view model.
  public SimpleWebViewViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, appContextProvider.get());
  }

  public static SimpleWebViewViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new SimpleWebViewViewModel_Factory(appContextProvider);
  }

  // Static path used when both arguments are already in hand; the order is state first, then
  // context.
  public static SimpleWebViewViewModel newInstance(SavedStateHandle state,
      AppContextProvider appContextProvider) {
    return new SimpleWebViewViewModel(state, appContextProvider);
  }
}
