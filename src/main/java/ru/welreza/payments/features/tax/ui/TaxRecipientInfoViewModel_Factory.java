/*
 * Creates TaxRecipientInfoViewModel instances from a tax details repository provider and an app
 * context provider. Both providers are stored when the factory is made. Each get() resolves them
 * and hands the values to newInstance, which invokes the view model constructor, so each call
 * yields a new view model.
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
public final class TaxRecipientInfoViewModel_Factory implements Factory<TaxRecipientInfoViewModel> {
  private final Provider<TaxDetailsRepository> taxDetailsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public TaxRecipientInfoViewModel_Factory(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.taxDetailsRepositoryProvider = taxDetailsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TaxRecipientInfoViewModel get() {
    // The argument order, repository then context, must match newInstance and the view model
    // constructor. The two types differ, so swapping them fails to compile.
    return newInstance(taxDetailsRepositoryProvider.get(), appContextProvider.get());
  }

  public static TaxRecipientInfoViewModel_Factory create(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TaxRecipientInfoViewModel_Factory(taxDetailsRepositoryProvider, appContextProvider);
  }

  public static TaxRecipientInfoViewModel newInstance(TaxDetailsRepository taxDetailsRepository,
      AppContextProvider appContextProvider) {
    return new TaxRecipientInfoViewModel(taxDetailsRepository, appContextProvider);
  }
}
