/*
 * Creates UidTaxDocumentsViewModel objects for Dagger from a ChargesRepository provider and an
 * AppContextProvider provider. The constructor stores both providers and leaves them unread until
 * get(). get() pulls one value from each and forwards them to newInstance, the single place that
 * calls the view model constructor. create is a static shortcut for building the factory.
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
public final class UidTaxDocumentsViewModel_Factory implements Factory<UidTaxDocumentsViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxDocumentsViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxDocumentsViewModel get() {
    // Nothing is cached, so each call constructs a separate view model from freshly requested
    // dependencies.
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxDocumentsViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxDocumentsViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static UidTaxDocumentsViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxDocumentsViewModel(chargesRepository, appContextProvider);
  }
}
