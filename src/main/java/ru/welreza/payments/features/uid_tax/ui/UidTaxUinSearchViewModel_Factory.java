/*
 * Produces UidTaxUinSearchViewModel instances for Dagger from a ChargesRepository provider and an
 * AppContextProvider provider. The constructor stores the providers, and they are first read in
 * get(), which passes both values to newInstance for construction. create offers a static way to
 * build the factory.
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
public final class UidTaxUinSearchViewModel_Factory implements Factory<UidTaxUinSearchViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxUinSearchViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxUinSearchViewModel get() {
    // Each call requests both dependencies anew, in charges-then-context order matching the
    // constructor, and returns a separate view model.
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxUinSearchViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxUinSearchViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  // The arguments are passed through unchecked.
  public static UidTaxUinSearchViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxUinSearchViewModel(chargesRepository, appContextProvider);
  }
}
