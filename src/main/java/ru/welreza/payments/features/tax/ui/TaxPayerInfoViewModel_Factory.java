/*
 * Builds TaxPayerInfoViewModel instances from a tax details repository provider and an app context
 * provider. The two providers are stored at construction. Each get() resolves them and passes the
 * values to newInstance, which calls the view model constructor with the repository first and the
 * context second.
 */
package ru.welreza.payments.features.tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TaxPayerInfoViewModel_Factory implements Factory<TaxPayerInfoViewModel> {
  private final Provider<TaxDetailsRepository> taxDetailsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public TaxPayerInfoViewModel_Factory(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.taxDetailsRepositoryProvider = taxDetailsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TaxPayerInfoViewModel get() {
    // Each call resolves both providers again and returns a distinct view model, since this
    // factory caches nothing.
    return newInstance(taxDetailsRepositoryProvider.get(), appContextProvider.get());
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static TaxPayerInfoViewModel_Factory create(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TaxPayerInfoViewModel_Factory(taxDetailsRepositoryProvider, appContextProvider);
  }

  public static TaxPayerInfoViewModel newInstance(TaxDetailsRepository taxDetailsRepository,
      AppContextProvider appContextProvider) {
    return new TaxPayerInfoViewModel(taxDetailsRepository, appContextProvider);
  }
}
