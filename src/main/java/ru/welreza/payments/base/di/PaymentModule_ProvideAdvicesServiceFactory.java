/*
 * Produces AdvicesService for Dagger by delegating to PaymentModule.provideAdvicesService with a
 * RetrofitOpt taken from a provider. The module instance is fixed at construction, while the
 * RetrofitOpt is fetched anew on each get(). So the RetrofitOpt binding is resolved first, then
 * this service.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.AdvicesService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideAdvicesServiceFactory implements Factory<AdvicesService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideAdvicesServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public AdvicesService get() {
    return provideAdvicesService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvideAdvicesServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideAdvicesServiceFactory(module, retrofitOptProvider);
  }

  public static AdvicesService provideAdvicesService(PaymentModule instance,
      RetrofitOpt retrofitOpt) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvicesService(retrofitOpt));
  }
}
