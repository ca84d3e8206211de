/*
 * Creates HistoryService instances for Dagger through PaymentModule.provideHistoryService, passing
 * the RetrofitOpt obtained from the stored provider. get() resolves the RetrofitOpt first and only
 * then calls the module, so a failure building RetrofitOpt surfaces before the module method runs.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.protocols.http.RetrofitOpt;
import ru.welreza.payments.data.network.HistoryService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideHistoryServiceFactory implements Factory<HistoryService> {
  private final PaymentModule module;

  // Held as a Provider rather than a value, so the RetrofitOpt is looked up on each get() and not
  // when this factory is created.
  private final Provider<RetrofitOpt> retrofitOptProvider;

  public PaymentModule_ProvideHistoryServiceFactory(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    this.module = module;
    this.retrofitOptProvider = retrofitOptProvider;
  }

  @Override
  public HistoryService get() {
    return provideHistoryService(module, retrofitOptProvider.get());
  }

  public static PaymentModule_ProvideHistoryServiceFactory create(PaymentModule module,
      Provider<RetrofitOpt> retrofitOptProvider) {
    return new PaymentModule_ProvideHistoryServiceFactory(module, retrofitOptProvider);
  }

  public static HistoryService provideHistoryService(PaymentModule instance,
      RetrofitOpt retrofitOpt) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryService(retrofitOpt));
  }
}
