/*
 * Builds UpdatePushSubscriptionStatus objects for Dagger by reading one value from each of four
 * providers whenever get() is called and handing them to newInstance.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.PushObservable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdatePushSubscriptionStatus_Factory implements Factory<UpdatePushSubscriptionStatus> {
  private Provider<PushObservable> observableProvider;

  private Provider<NotificationMobileApi> apiProvider;

  private Provider<UserDeviceCache> cacheProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  @Override
  public UpdatePushSubscriptionStatus get() {
    // The providers are read in the order observable, API, cache, deps, which matches the
    // constructor's parameters, and a new use case is built on every call.
    return newInstance(observableProvider.get(), apiProvider.get(), cacheProvider.get(), depsProvider.get());
  }

  /**
   * Constructs directly from ready values, so callers that already hold the dependencies can skip
   * the providers.
   */
  public static UpdatePushSubscriptionStatus newInstance(PushObservable observable,
      NotificationMobileApi api, UserDeviceCache cache, MobileApiUseCaseDeps deps) {
    return new UpdatePushSubscriptionStatus(observable, api, cache, deps);
  }
}
