/*
 * Builds FineAddDocumentDialogViewModel objects for the Dagger graph from a single provider of the
 * app context provider. get asks that provider for a value on every call and hands it to
 * newInstance, so each call makes a new view model. create and newInstance are static entry points
 * for wiring the factory or building the view model without a provider.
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
public final class FineAddDocumentDialogViewModel_Factory implements Factory<FineAddDocumentDialogViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public FineAddDocumentDialogViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineAddDocumentDialogViewModel get() {
    // No instance is cached here, so repeated get calls build separate view models.
    return newInstance(appContextProvider.get());
  }

  public static FineAddDocumentDialogViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new FineAddDocumentDialogViewModel_Factory(appContextProvider);
  }

  public static FineAddDocumentDialogViewModel newInstance(AppContextProvider appContextProvider) {
    return new FineAddDocumentDialogViewModel(appContextProvider);
  }
}
