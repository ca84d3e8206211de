/*
 * Supplies TransferService to Dagger by passing the RetrofitOpt from its provider, together with
 * the PaymentModule kept since construction, to PaymentModule.provideTransferService. Data flows
 * from the provider to the static helper to the module method, and the result is null-checked
 * before it is returned.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.TransferService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideTransferServiceFactory implements Factory<TransferService> {
  private final PaymentModule module;

  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideTransferServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public TransferService get() {
    // The provider is queried before the module call, and again on every request, so this factory
    // holds no RetrofitOpt of its own.
    return provideTransferService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvideTransferServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideTransferServiceFactory(module, retrofitOptProvider);
  }

  public static TransferService provideTransferService(PaymentModule instance,
      RetrofitOpt retrofitOpt) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferService(retrofitOpt));
  }
}
