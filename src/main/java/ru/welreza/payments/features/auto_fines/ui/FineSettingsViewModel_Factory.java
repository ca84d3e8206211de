/*
 * Builds FineSettingsViewModel objects for the Dagger graph from one provider of the app context
 * provider. get asks that provider on every call and hands the value to newInstance, so each call
 * makes a new view model. create and newInstance are static entry points for wiring the factory or
 * building the view model directly.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineSettingsViewModel_Factory implements Factory<FineSettingsViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public FineSettingsViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineSettingsViewModel get() {
    // If the provider throws, the exception leaves get and no view model is built.
    return newInstance(appContextProvider.get());
  }

  public static FineSettingsViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new FineSettingsViewModel_Factory(appContextProvider);
  }

  public static FineSettingsViewModel newInstance(AppContextProvider appContextProvider) {
    return new FineSettingsViewModel(appContextProvider);
  }
}
