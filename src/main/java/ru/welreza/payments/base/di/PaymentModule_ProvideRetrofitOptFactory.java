/*
 * Produces RetrofitOpt for Dagger from PaymentModule.provideRetrofitOpt, giving it the Gson
 * returned by the stored provider. The Advices, Charges, History, PaymentCard, Tax, Transfer and
 * Zags factories each take a Provider of RetrofitOpt, so this sits between Gson and them in the
 * dependency chain.
 */
package ru.welreza.payments.base.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideRetrofitOptFactory implements Factory<RetrofitOpt> {
  private final PaymentModule module;

  private final Provider<Gson> gsonProvider;

  public PaymentModule_ProvideRetrofitOptFactory(PaymentModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitOpt get() {
    // Gson is fetched on every call, so each RetrofitOpt is built with whatever instance the Gson
    // provider returns at that moment.
    return provideRetrofitOpt(module, gsonProvider.get());
  }

  public static PaymentModule_ProvideRetrofitOptFactory create(PaymentModule module,
      Provider<Gson> gsonProvider) {
    return new PaymentModule_ProvideRetrofitOptFactory(module, gsonProvider);
  }

  public static RetrofitOpt provideRetrofitOpt(PaymentModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitOpt(gson));
  }
}
