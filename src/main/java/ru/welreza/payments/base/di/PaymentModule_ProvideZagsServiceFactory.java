/*
 * Produces ZagsService for Dagger through PaymentModule.provideZagsService, with the RetrofitOpt
 * read from the stored provider on each request. Like the other service factories here, it stores
 * only the module and the provider and keeps no service instance between calls.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.ZagsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideZagsServiceFactory implements Factory<ZagsService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideZagsServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public ZagsService get() {
    return provideZagsService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvideZagsServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideZagsServiceFactory(module, retrofitOptProvider);
  }

  public static ZagsService provideZagsService(PaymentModule instance, RetrofitOpt retrofitOpt) {
    // A null from provideZagsService makes checkNotNullFromProvides throw a NullPointerException,
    // so callers can treat the result as non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideZagsService(retrofitOpt));
  }
}
