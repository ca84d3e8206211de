/*
 * Dagger factory that builds a GetUserAgreement from three providers. get pulls one
 * DeliveryMobileApi, one DeliveryCache and one MobileApiUseCaseDeps and passes them to
 * newInstance, which calls the constructor. Each get call yields a new GetUserAgreement, so its
 * agreementId is never shared between two results of get. Whether the dependencies themselves are
 * shared is up to each provider.
 */
package ru.welreza.android.domain.usecase.rd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserAgreement_Factory implements Factory<GetUserAgreement> {
  private final Provider<DeliveryMobileApi> apiProvider;

  private final Provider<DeliveryCache> cacheProvider;

  private final Provider<MobileApiUseCaseDeps> depsProvider;

  public GetUserAgreement_Factory(Provider<DeliveryMobileApi> apiProvider,
      Provider<DeliveryCache> cacheProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetUserAgreement get() {
    return newInstance(apiProvider.get(), cacheProvider.get(), depsProvider.get());
  }

  // Only wraps the three providers; nothing is resolved until get is called.
  public static GetUserAgreement_Factory create(
      Provider<DeliveryMobileApi> apiProvider,
      Provider<DeliveryCache> cacheProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetUserAgreement_Factory(apiProvider, cacheProvider, depsProvider);
  }

  public static GetUserAgreement newInstance(DeliveryMobileApi api, DeliveryCache cache,
      MobileApiUseCaseDeps deps) {
    return new GetUserAgreement(api, cache, deps);
  }
}
