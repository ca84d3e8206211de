/*
 * Builds PaymentCardBindingPm objects from a binding-card manager provider and an analytics
 * provider given to the constructor. get() reads both providers and passes the values through
 * newInstance to the PaymentCardBindingPm constructor. No result is cached, so every get() returns
 * a new object.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCardBindingPm_Factory implements Factory<PaymentCardBindingPm> {
  private Provider<BindingPaymentCardManager> bindingPaymentCardManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentCardBindingPm_Factory(
      Provider<BindingPaymentCardManager> bindingPaymentCardManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.bindingPaymentCardManagerProvider = bindingPaymentCardManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PaymentCardBindingPm get() {
    // The card manager is fetched before the analytics manager; a failure in either provider stops
    // construction.
    return newInstance(bindingPaymentCardManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static PaymentCardBindingPm newInstance(
      BindingPaymentCardManager bindingPaymentCardManager, AnalyticsManager analyticsManager) {
    return new PaymentCardBindingPm(bindingPaymentCardManager, analyticsManager);
  }
}
