/*
 * Wires PaymentCardService into Dagger. get() fetches a RetrofitOpt from its provider and passes
 * it, with the stored PaymentModule, to the static providePaymentCardService, which calls the
 * module method of the same name. The static method also lets callers supply a module and a
 * RetrofitOpt directly, without a provider.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.PaymentCardService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvidePaymentCardServiceFactory implements Factory<PaymentCardService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvidePaymentCardServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public PaymentCardService get() {
    return providePaymentCardService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvidePaymentCardServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvidePaymentCardServiceFactory(module, retrofitOptProvider);
  }

  public static PaymentCardService providePaymentCardService(PaymentModule instance,
      RetrofitOpt retrofitOpt) {
    // checkNotNullFromProvides turns a null service into a NullPointerException at this point,
    // keeping nulls out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCardService(retrofitOpt));
  }
}
