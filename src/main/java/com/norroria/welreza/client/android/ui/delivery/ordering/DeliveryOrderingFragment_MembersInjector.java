/*
 * Static setters that write a DeliveryNavigator and a GooglePlayServicesHelper straight into the
 * fields of any DeliveryOrderingFragment, whatever its four type arguments. Those fields therefore
 * cannot be private, and the private constructor keeps this holder from being instantiated.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.helper.GooglePlayServicesHelper;

/**
 * Sets the members that the delivery components inject into every delivery order form.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeliveryOrderingFragment_MembersInjector {

  private DeliveryOrderingFragment_MembersInjector() {
  }

  public static void injectDeliveryNavigator(DeliveryOrderingFragment<?, ?, ?, ?> instance,
      DeliveryNavigator deliveryNavigator) {
    instance.deliveryNavigator = deliveryNavigator;
  }

  public static void injectGooglePlayServicesHelper(DeliveryOrderingFragment<?, ?, ?, ?> instance,
      GooglePlayServicesHelper googlePlayServicesHelper) {
    instance.googlePlayServicesHelper = googlePlayServicesHelper;
  }
}
