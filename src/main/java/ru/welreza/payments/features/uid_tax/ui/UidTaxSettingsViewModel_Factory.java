/*
 * Creates UidTaxSettingsViewModel instances for Dagger from a single AppContextProvider provider.
 * The constructor stores the provider, and it is read each time get() runs. newInstance is the one
 * place that calls the view model constructor, and create builds the factory from the provider.
 */
package ru.welreza.payments.features.uid_tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class UidTaxSettingsViewModel_Factory implements Factory<UidTaxSettingsViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxSettingsViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxSettingsViewModel get() {
    // Every call returns a distinct view model.
    return newInstance(appContextProvider.get());
  }

  public static UidTaxSettingsViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxSettingsViewModel_Factory(appContextProvider);
  }

  public static UidTaxSettingsViewModel newInstance(AppContextProvider appContextProvider) {
    return new UidTaxSettingsViewModel(appContextProvider);
  }
}
