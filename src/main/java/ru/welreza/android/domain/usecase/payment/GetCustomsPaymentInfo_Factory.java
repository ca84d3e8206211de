/*
 * Dagger factory for GetCustomsPaymentInfo that combines a payment API provider with a provider of
 * shared use case dependencies. create() wraps the providers. get() resolves both and hands them
 * to newInstance, which calls the constructor directly, so every get() produces a separate use
 * case instance.
 */
package ru.welreza.android.domain.usecase.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.PaymentMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCustomsPaymentInfo_Factory implements Factory<GetCustomsPaymentInfo> {
  /**
   * Neither provider is read until get() runs; the constructor only stores them.
   */
  private Provider<PaymentMobileApi> apiProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public GetCustomsPaymentInfo_Factory(Provider<PaymentMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.depsProvider = depsProvider;
  }

  public static GetCustomsPaymentInfo_Factory create(Provider<PaymentMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetCustomsPaymentInfo_Factory(apiProvider, depsProvider);
  }

  @Override
  public GetCustomsPaymentInfo get() {
    // The API is resolved before the deps, matching the constructor's parameter order.
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static GetCustomsPaymentInfo newInstance(PaymentMobileApi api, MobileApiUseCaseDeps deps) {
    return new GetCustomsPaymentInfo(api, deps);
  }
}
