/*
 * Builds FineDocumentsViewModel objects for the Dagger graph from a charges repository provider
 * and an app context provider. get asks both providers, repository first, and passes the values to
 * newInstance, which calls the constructor, so each call returns a new view model. create and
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
public final class FineDocumentsViewModel_Factory implements Factory<FineDocumentsViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // The providers are kept and asked on every get rather than once here, so each view model
  // receives whatever the providers return at that moment.
  public FineDocumentsViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineDocumentsViewModel get() {
    return newInstance(chargesRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineDocumentsViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineDocumentsViewModel_Factory(chargesRepositoryProvider, appContextProvider);
  }

  public static FineDocumentsViewModel newInstance(ChargesRepository chargesRepository,
      AppContextProvider appContextProvider) {
    return new FineDocumentsViewModel(chargesRepository, appContextProvider);
  }
}
