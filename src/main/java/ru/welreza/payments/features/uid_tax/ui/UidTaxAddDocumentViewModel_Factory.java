/*
 * Builds UidTaxAddDocumentViewModel instances for Dagger from two providers, one for a
 * ChargesRepository and one for an AppContextProvider. The factory keeps the providers, not their
 * values. Each get() call reads both providers afresh and passes the results to newInstance, which
 * calls the view model constructor. create is the static entry point that wraps the providers in a
 * new factory.
 */
package ru.welreza.payments.features.uid_tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class UidTaxAddDocumentViewModel_Factory implements Factory<UidTaxAddDocumentViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxAddDocumentViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxAddDocumentViewModel get() {
    // The providers are read in constructor-argument order, and a new view model is built on every
    // call. Whether it shares repository objects with other view models depends on the providers
    // passed in.
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxAddDocumentViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxAddDocumentViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static UidTaxAddDocumentViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxAddDocumentViewModel(chargesRepository, appContextProvider);
  }
}
