/*
 * Supplies UidTaxSearchViewModel instances to Dagger from a ChargesRepository provider and an
 * AppContextProvider provider. The constructor keeps the providers without reading them. get()
 * obtains one value from each and builds the view model through newInstance, and create is the
 * static way to make the factory itself.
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
public final class UidTaxSearchViewModel_Factory implements Factory<UidTaxSearchViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxSearchViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxSearchViewModel get() {
    // A new view model is built on each call, and any sharing of the repository between view
    // models is decided by the provider, not here.
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxSearchViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxSearchViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  // The direct construction path, which checks nothing before calling the constructor.
  public static UidTaxSearchViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxSearchViewModel(chargesRepository, appContextProvider);
  }
}
