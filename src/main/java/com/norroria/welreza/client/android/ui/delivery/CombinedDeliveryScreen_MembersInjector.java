package com.norroria.welreza.client.android.ui.delivery;

import com.norroria.welreza.client.android.ui.auth.AuthNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CombinedDeliveryScreen_MembersInjector implements MembersInjector<CombinedDeliveryScreen> {
  /**
   * Writes straight into the screen's field, so authNavigator must stay visible to this package.
   */
  public static void injectAuthNavigator(CombinedDeliveryScreen combinedDeliveryScreen, AuthNavigator authNavigator) {
    combinedDeliveryScreen.authNavigator = authNavigator;
  }

  /**
   * Same rule applies to deliveryNavigator, which must not be private.
   */
  public static void injectDeliveryNavigator(CombinedDeliveryScreen combinedDeliveryScreen, DeliveryNavigator deliveryNavigator) {
    combinedDeliveryScreen.deliveryNavigator = deliveryNavigator;
  }
}
