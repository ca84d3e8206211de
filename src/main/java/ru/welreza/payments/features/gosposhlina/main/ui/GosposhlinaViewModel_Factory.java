/*
 * Supplies GosposhlinaViewModel objects to Dagger. When get runs, it asks the stored provider for
 * an AppContextProvider and hands it to newInstance, which calls the constructor.
 */
package ru.welreza.payments.features.gosposhlina.main.ui;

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
    "KotlinInternalInJava"
})
public final class GosposhlinaViewModel_Factory implements Factory<GosposhlinaViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public GosposhlinaViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GosposhlinaViewModel get() {
    // Every call builds a new view model. The dependency is fetched here rather than in the
    // constructor, so its lifetime follows however the provider is bound.
    return newInstance(appContextProvider.get());
  }

  public static GosposhlinaViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new GosposhlinaViewModel_Factory(appContextProvider);
  }

  public static GosposhlinaViewModel newInstance(AppContextProvider appContextProvider) {
    return new GosposhlinaViewModel(appContextProvider);
  }
}
