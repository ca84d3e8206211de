/*
 * Supplies DeliveryConfirmPhone instances to dependency injection from providers of
 * DeliveryMobileApi, StringHelper and MobileApiUseCaseDeps. The constructor stores the three
 * providers. Each get call queries all of them again and builds a fresh DeliveryConfirmPhone, so
 * sharing of dependencies between instances follows the providers' own scoping.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class DeliveryConfirmPhone_Factory implements Factory<DeliveryConfirmPhone> {
  private final Provider<DeliveryMobileApi> deliveryMobileApiProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public DeliveryConfirmPhone_Factory(
      Provider<DeliveryMobileApi> deliveryMobileApiProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // Active only when Java assertions are enabled; otherwise a null provider is kept and fails at
    // the first get call.
    assert deliveryMobileApiProvider != null;
    this.deliveryMobileApiProvider = deliveryMobileApiProvider;
    assert stringHelperProvider != null;
    this.stringHelperProvider = stringHelperProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public DeliveryConfirmPhone get() {
    return new DeliveryConfirmPhone(
        deliveryMobileApiProvider.get(),
        stringHelperProvider.get(),
        mobileApiUseCaseDepsProvider.get());
  }

  /**
   * Static creation method that behaves like the constructor but exposes only the Factory
   * interface.
   */
  public static Factory<DeliveryConfirmPhone> create(
      Provider<DeliveryMobileApi> deliveryMobileApiProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new DeliveryConfirmPhone_Factory(
        deliveryMobileApiProvider, stringHelperProvider, mobileApiUseCaseDepsProvider);
  }
}
