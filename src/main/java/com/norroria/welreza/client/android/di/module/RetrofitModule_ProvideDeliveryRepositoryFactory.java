/*
 * Produces a DeliveryRepository on demand. It feeds a Retrofit from the provider into
 * RetrofitModule.provideDeliveryRepository. The result must be non-null or the call fails.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.DeliveryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideDeliveryRepositoryFactory implements Factory<DeliveryRepository> {
  private final RetrofitModule module;

  /**
   * Supplies the Retrofit each DeliveryRepository is built from. It is read only inside get(),
   * never in the constructor, so a failure to obtain Retrofit surfaces when the repository is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideDeliveryRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryRepository get() {
    return provideDeliveryRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideDeliveryRepositoryFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideDeliveryRepositoryFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when the caller already has both the module and a Retrofit.
   * The null check still applies on this path.
   */
  public static DeliveryRepository provideDeliveryRepository(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryRepository(retrofit));
  }
}
