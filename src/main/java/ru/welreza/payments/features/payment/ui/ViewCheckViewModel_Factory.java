/*
 * Creates ViewCheckViewModel instances whose one dependency is the app context provider. get()
 * resolves the stored provider and passes the value through newInstance to the view model
 * constructor.
 */
package ru.welreza.payments.features.payment.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ViewCheckViewModel_Factory implements Factory<ViewCheckViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public ViewCheckViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewCheckViewModel get() {
    // A fresh view model comes back on every call because this factory caches nothing.
    return newInstance(appContextProvider.get());
  }

  public static ViewCheckViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new ViewCheckViewModel_Factory(appContextProvider);
  }

  /**
   * Static path that skips the provider for callers that already hold the context.
   */
  public static ViewCheckViewModel newInstance(AppContextProvider appContextProvider) {
    return new ViewCheckViewModel(appContextProvider);
  }
}
