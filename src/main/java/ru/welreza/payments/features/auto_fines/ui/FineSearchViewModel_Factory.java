/*
 * Builds FineSearchViewModel objects for the Dagger graph from a charges repository provider and
 * an app context provider. get asks both providers, repository first, and hands the values to
 * newInstance, which calls the constructor, so every call returns a new view model. create and
 * newInstance are static entry points for wiring the factory from providers or building the view
 * model from ready values.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineSearchViewModel_Factory implements Factory<FineSearchViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public FineSearchViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineSearchViewModel get() {
    // No instance is cached, so two get calls give two separate view models.
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineSearchViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineSearchViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static FineSearchViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new FineSearchViewModel(chargesRepository, appContextProvider);
  }
}
