/*
 * Builds AuthDialogViewModel instances for Dagger from four providers: an external auth protocol,
 * the payment card repository, the payment start parameters repository and the app context
 * provider. The constructor or create() stores the providers, and each get() pulls one value from
 * every provider and hands them to newInstance. newInstance calls the view model constructor with
 * the values in the same order. Nothing is cached here, so every get() yields a fresh view model.
 */
package ru.welreza.payments.features.payment.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.auth.ExternalAuthProtocol;
import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;

/**
 * The scope and qualifier metadata carry no values, so this binding has no scope annotation and
 * none of its four dependencies is qualified.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AuthDialogViewModel_Factory implements Factory<AuthDialogViewModel> {
  private final Provider<ExternalAuthProtocol> protocolProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public AuthDialogViewModel_Factory(Provider<ExternalAuthProtocol> protocolProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.protocolProvider = protocolProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthDialogViewModel get() {
    // Each provider is queried on every call rather than once in the constructor, so the factory
    // itself holds no dependency instances. The four values must be passed in newInstance's
    // parameter order.
    return newInstance(protocolProvider.get(), paymentCardRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static AuthDialogViewModel_Factory create(
      Provider<ExternalAuthProtocol> protocolProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new AuthDialogViewModel_Factory(protocolProvider, paymentCardRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  /**
   * Static entry point that needs no providers, so callers that already hold the four dependencies
   * can build the view model directly.
   */
  public static AuthDialogViewModel newInstance(ExternalAuthProtocol protocol,
      PaymentCardRepository paymentCardRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new AuthDialogViewModel(protocol, paymentCardRepository, paymentStartParamsRepository, appContextProvider);
  }
}
