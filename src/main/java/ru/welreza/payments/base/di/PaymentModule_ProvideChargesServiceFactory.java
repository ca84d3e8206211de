/*
 * Builds ChargesService for Dagger from PaymentModule.provideChargesService, feeding it the
 * RetrofitOpt that the injected provider returns. The module reference is captured once in the
 * constructor, and the provider is queried on each get(). Any sharing of RetrofitOpt or of the
 * service comes from scoping elsewhere, not from this class.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.ChargesService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideChargesServiceFactory implements Factory<ChargesService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideChargesServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public ChargesService get() {
    return provideChargesService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvideChargesServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideChargesServiceFactory(module, retrofitOptProvider);
  }

  public static ChargesService provideChargesService(PaymentModule instance,
      RetrofitOpt retrofitOpt) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideChargesService(retrofitOpt));
  }
}
