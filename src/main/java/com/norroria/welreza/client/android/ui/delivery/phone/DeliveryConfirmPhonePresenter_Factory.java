/*
 * Builds DeliveryConfirmPhonePresenter for Dagger. It holds one provider for each constructor
 * argument and a members injector. On each get() call it asks every provider for a value, calls
 * the constructor with them, and then runs member injection on the new instance. The provider
 * order must match the constructor's parameter order.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.delivery.AskConfirmation;
import ru.welreza.android.domain.usecase.delivery.DeliveryConfirmPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

public final class DeliveryConfirmPhonePresenter_Factory
    implements Factory<DeliveryConfirmPhonePresenter> {
  private final MembersInjector<DeliveryConfirmPhonePresenter>
  deliveryConfirmPhonePresenterMembersInjector;

  private final Provider<DeliveryConfirmPhone> deliveryConfirmPhoneProvider;

  private final Provider<AskConfirmation> askConfirmationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  public DeliveryConfirmPhonePresenter_Factory(
      MembersInjector<DeliveryConfirmPhonePresenter> deliveryConfirmPhonePresenterMembersInjector,
      Provider<DeliveryConfirmPhone> deliveryConfirmPhoneProvider,
      Provider<AskConfirmation> askConfirmationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    // These asserts reject null dependencies only when the runtime has assertions enabled;
    // otherwise a null provider fails later, at the first get().
    assert deliveryConfirmPhonePresenterMembersInjector != null;
    this.deliveryConfirmPhonePresenterMembersInjector =
        deliveryConfirmPhonePresenterMembersInjector;
    assert deliveryConfirmPhoneProvider != null;
    this.deliveryConfirmPhoneProvider = deliveryConfirmPhoneProvider;
    assert askConfirmationProvider != null;
    this.askConfirmationProvider = askConfirmationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
  }

  @Override
  public DeliveryConfirmPhonePresenter get() {
    // Each call builds a fresh presenter from fresh provider values. The members injector then
    // fills any injectable members, and the same instance is returned.
    return MembersInjectors.injectMembers(
        deliveryConfirmPhonePresenterMembersInjector,
        new DeliveryConfirmPhonePresenter(
            deliveryConfirmPhoneProvider.get(),
            askConfirmationProvider.get(),
            eventBusProvider.get(),
            checkApiVersionProvider.get()));
  }

  /**
   * Static shortcut that builds the factory with the same arguments, in the same order, as the
   * constructor.
   */
  public static Factory<DeliveryConfirmPhonePresenter> create(
      MembersInjector<DeliveryConfirmPhonePresenter> deliveryConfirmPhonePresenterMembersInjector,
      Provider<DeliveryConfirmPhone> deliveryConfirmPhoneProvider,
      Provider<AskConfirmation> askConfirmationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    return new DeliveryConfirmPhonePresenter_Factory(
             deliveryConfirmPhonePresenterMembersInjector,
              deliveryConfirmPhoneProvider,
             askConfirmationProvider,
         eventBusProvider,
        checkApiVersionProvider);
  }
}
