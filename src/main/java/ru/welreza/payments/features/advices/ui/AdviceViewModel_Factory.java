/*
 * Builds AdviceViewModel objects for the Dagger graph from two providers, one for the advices
 * repository and one for the app context provider. Each call to get asks both providers for a
 * value, repository first, and passes them to newInstance, which calls the constructor. Because
 * nothing is cached, every get call yields a new view model. The static create and newInstance let
 * other code wire the factory from providers or build the view model from ready values.
 */
package ru.welreza.payments.features.advices.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.advices.domain.AdvicesRepository;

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
public final class AdviceViewModel_Factory implements Factory<AdviceViewModel> {
  private final Provider<AdvicesRepository> advicesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public AdviceViewModel_Factory(Provider<AdvicesRepository> advicesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.advicesRepositoryProvider = advicesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AdviceViewModel get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // context provider. If it throws, the context provider is never asked and no view model is
    // built.
    return newInstance(advicesRepositoryProvider.get(), appContextProvider.get());
  }

  public static AdviceViewModel_Factory create(
      Provider<AdvicesRepository> advicesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new AdviceViewModel_Factory(advicesRepositoryProvider, appContextProvider);
  }

  public static AdviceViewModel newInstance(AdvicesRepository advicesRepository,
      AppContextProvider appContextProvider) {
    return new AdviceViewModel(advicesRepository, appContextProvider);
  }
}
