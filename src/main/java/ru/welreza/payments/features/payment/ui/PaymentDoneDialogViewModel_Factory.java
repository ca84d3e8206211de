/*
 * Creates PaymentDoneDialogViewModel instances whose only dependency is the app context provider.
 * get() resolves the single stored provider and passes the value to newInstance, so each call
 * produces a new view model.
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
public final class PaymentDoneDialogViewModel_Factory implements Factory<PaymentDoneDialogViewModel> {
  private final Provider<AppContextProvider> appContextProvider;

  public PaymentDoneDialogViewModel_Factory(Provider<AppContextProvider> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PaymentDoneDialogViewModel get() {
    // The provider is asked on each get() rather than once at construction, so this factory keeps
    // no context value of its own.
    return newInstance(appContextProvider.get());
  }

  public static PaymentDoneDialogViewModel_Factory create(
      Provider<AppContextProvider> appContextProvider) {
    return new PaymentDoneDialogViewModel_Factory(appContextProvider);
  }

  public static PaymentDoneDialogViewModel newInstance(AppContextProvider appContextProvider) {
    return new PaymentDoneDialogViewModel(appContextProvider);
  }
}
