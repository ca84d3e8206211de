/*
 * Writes a CombinedDeliveryScreen's deliveryNavigator and authNavigator fields directly. The
 * instance route pulls one value from each stored provider on every injectMembers call. The static
 * inject methods let a component pass in values it already holds, as DaggerDeliveryComponent does.
 */
package com.norroria.welreza.client.android.ui.delivery;

import com.norroria.welreza.client.android.ui.auth.AuthNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CombinedDeliveryScreen_MembersInjector implements MembersInjector<CombinedDeliveryScreen> {
  private final Provider<DeliveryNavigator> deliveryNavigatorProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  public CombinedDeliveryScreen_MembersInjector(Provider<DeliveryNavigator> deliveryNavigatorProvider,
      Provider<AuthNavigator> authNavigatorProvider) {
    this.deliveryNavigatorProvider = deliveryNavigatorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  public static MembersInjector<CombinedDeliveryScreen> create(
      Provider<DeliveryNavigator> deliveryNavigatorProvider, Provider<AuthNavigator> authNavigatorProvider) {
    return new CombinedDeliveryScreen_MembersInjector(deliveryNavigatorProvider, authNavigatorProvider);
  }

  /**
   * Sets the delivery navigator before the auth navigator. Each provider's get() runs once per
   * call, so whether the same navigator object is reused depends on the providers given to the
   * constructor.
   */
  @Override
  public void injectMembers(CombinedDeliveryScreen instance) {
    injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
  }

  /**
   * These are plain field writes with no null check, so a null argument leaves the field null.
   */
  public static void injectAuthNavigator(CombinedDeliveryScreen combinedDeliveryScreen, AuthNavigator authNavigator) {
    combinedDeliveryScreen.authNavigator = authNavigator;
  }

  public static void injectDeliveryNavigator(CombinedDeliveryScreen combinedDeliveryScreen, DeliveryNavigator deliveryNavigator) {
    combinedDeliveryScreen.deliveryNavigator = deliveryNavigator;
  }
}
