/*
 * Gives Dagger a TaxService by calling PaymentModule.provideTaxService with a RetrofitOpt from the
 * injected provider. Nothing is cached: each get() repeats both the provider lookup and the module
 * call. Any single-instance behaviour has to come from scoping outside this class.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.TaxService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideTaxServiceFactory implements Factory<TaxService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideTaxServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public TaxService get() {
    return provideTaxService(module, retrofitOptProvider.get());
  }

  // create() and the constructor are equivalent; create() is the static form used when wiring
  // providers together.
  public static PaymentModule_ProvideTaxServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideTaxServiceFactory(module, retrofitOptProvider);
  }

  public static TaxService provideTaxService(PaymentModule instance, RetrofitOpt retrofitOpt) {
    // If provideTaxService returns null, this throws a NullPointerException rather than returning
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxService(retrofitOpt));
  }
}
