/*
 * Builds RequestCourierDelivery use cases for Dagger from providers of DeliveryMobileApi,
 * StringHelper and MobileApiUseCaseDeps. get resolves the three providers on each call and passes
 * them to newInstance, giving every caller a separate instance with its own Args.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class RequestCourierDelivery_Factory implements Factory<RequestCourierDelivery> {
  private Provider<DeliveryMobileApi> apiProvider;

  private Provider<StringHelper> helperProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public RequestCourierDelivery_Factory(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  public static RequestCourierDelivery_Factory create(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    return new RequestCourierDelivery_Factory(apiProvider, helperProvider, depsProvider);
  }

  @Override
  public RequestCourierDelivery get() {
    // Resolves the providers in the constructor's api, helper, deps order.
    return newInstance(apiProvider.get(), helperProvider.get(), depsProvider.get());
  }

  // Being in the same package lets this call reach the package-private RequestCourierDelivery
  // constructor, which code in other packages cannot call; it is the public way to build the use
  // case without providers.
  public static RequestCourierDelivery newInstance(DeliveryMobileApi api, StringHelper helper,
      MobileApiUseCaseDeps useCaseDeps) {
    return new RequestCourierDelivery(api, helper, useCaseDeps);
  }
}
