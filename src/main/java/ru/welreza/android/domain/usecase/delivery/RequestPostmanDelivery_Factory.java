/*
 * Supplies RequestPostmanDelivery instances to dependency injection from providers of
 * DeliveryMobileApi, StringHelper and MobileApiUseCaseDeps. The constructor keeps the providers.
 * Each get call asks all three again and constructs a new RequestPostmanDelivery, so any sharing
 * of dependencies between instances depends on how the providers are scoped.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class RequestPostmanDelivery_Factory implements Factory<RequestPostmanDelivery> {
  private final Provider<DeliveryMobileApi> deliveryMobileApiProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public RequestPostmanDelivery_Factory(
      Provider<DeliveryMobileApi> deliveryMobileApiProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is accepted
    // here and fails when get calls it.
    assert deliveryMobileApiProvider != null;
    this.deliveryMobileApiProvider = deliveryMobileApiProvider;
    assert stringHelperProvider != null;
    this.stringHelperProvider = stringHelperProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public RequestPostmanDelivery get() {
    return new RequestPostmanDelivery(
        deliveryMobileApiProvider.get(),
        stringHelperProvider.get(),
        mobileApiUseCaseDepsProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<RequestPostmanDelivery> create(
      Provider<DeliveryMobileApi> deliveryMobileApiProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new RequestPostmanDelivery_Factory(
        deliveryMobileApiProvider, stringHelperProvider, mobileApiUseCaseDepsProvider);
  }
}
