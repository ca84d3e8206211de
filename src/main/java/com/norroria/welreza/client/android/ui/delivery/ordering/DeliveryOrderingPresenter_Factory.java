/*
 * Builds DeliveryOrderingPresenter instances for Dagger. It holds one Provider for each
 * constructor dependency plus a MembersInjector. Each get() call takes a value from all eight
 * providers, constructs the presenter with them, then runs member injection on it. The static
 * create method only forwards to the constructor. The fields are final and set once, so one
 * factory instance can serve any number of get() calls.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.delivery.AskConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPostmanDelivery;
import ru.welreza.android.domain.usecase.permissions.IsSmsExplanationShown;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;

public final class DeliveryOrderingPresenter_Factory implements Factory<DeliveryOrderingPresenter> {
  /**
   * Applies field and method injection to a presenter after its constructor has run; get() passes
   * every new instance through it before returning it.
   */
  private final MembersInjector<DeliveryOrderingPresenter>
      deliveryOrderingPresenterMembersInjector;

  private final Provider<AskConfirmation> askConfirmationProvider;

  private final Provider<RequestCourierDelivery> requestCourierDeliveryProvider;

  private final Provider<RequestPostmanDelivery> requestPostmanDeliveryProvider;

  private final Provider<RequestPochtomatDelivery> requestPochtomatDeliveryProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<IsSmsExplanationShown> isSmsExplanationShownProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider;

  /**
   * get() hands the provided values to the presenter constructor in this same order, so any change
   * to that constructor's parameters must be mirrored here, in the fields and in create.
   */
  public DeliveryOrderingPresenter_Factory(
      MembersInjector<DeliveryOrderingPresenter> deliveryOrderingPresenterMembersInjector,
      Provider<AskConfirmation> askConfirmationProvider,
      Provider<RequestCourierDelivery> requestCourierDeliveryProvider,
      Provider<RequestPostmanDelivery> requestPostmanDeliveryProvider,
      Provider<RequestPochtomatDelivery> requestPochtomatDeliveryProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSmsExplanationShown> isSmsExplanationShownProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // is stored and surfaces as a NullPointerException on the first get().
    assert deliveryOrderingPresenterMembersInjector != null;
    this.deliveryOrderingPresenterMembersInjector = deliveryOrderingPresenterMembersInjector;
    assert askConfirmationProvider != null;
    this.askConfirmationProvider = askConfirmationProvider;
    assert requestCourierDeliveryProvider != null;
    this.requestCourierDeliveryProvider = requestCourierDeliveryProvider;
    assert requestPostmanDeliveryProvider != null;
    this.requestPostmanDeliveryProvider = requestPostmanDeliveryProvider;
    assert requestPochtomatDeliveryProvider != null;
    this.requestPochtomatDeliveryProvider = requestPochtomatDeliveryProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert isSmsExplanationShownProvider != null;
    this.isSmsExplanationShownProvider = isSmsExplanationShownProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert getPhoneFromClipboardProvider != null;
    this.getPhoneFromClipboardProvider = getPhoneFromClipboardProvider;
  }

  @Override
  public DeliveryOrderingPresenter get() {
    // Each call creates a new presenter and asks every provider for a value at that moment, so
    // whether dependencies are shared between presenters depends on each provider. injectMembers
    // then runs the members injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        deliveryOrderingPresenterMembersInjector,
        new DeliveryOrderingPresenter(
            askConfirmationProvider.get(),
            requestCourierDeliveryProvider.get(),
            requestPostmanDeliveryProvider.get(),
            requestPochtomatDeliveryProvider.get(),
            checkApiVersionProvider.get(),
            isSmsExplanationShownProvider.get(),
            eventBusProvider.get(),
            getPhoneFromClipboardProvider.get()));
  }

  /**
   * Static entry point for obtaining the factory; it adds no logic beyond calling the constructor
   * with identical arguments.
   */
  public static Factory<DeliveryOrderingPresenter> create(
      MembersInjector<DeliveryOrderingPresenter> deliveryOrderingPresenterMembersInjector,
      Provider<AskConfirmation> askConfirmationProvider,
      Provider<RequestCourierDelivery> requestCourierDeliveryProvider,
      Provider<RequestPostmanDelivery> requestPostmanDeliveryProvider,
      Provider<RequestPochtomatDelivery> requestPochtomatDeliveryProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSmsExplanationShown> isSmsExplanationShownProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider) {
    return new DeliveryOrderingPresenter_Factory(
        deliveryOrderingPresenterMembersInjector,
        askConfirmationProvider,
        requestCourierDeliveryProvider,
        requestPostmanDeliveryProvider,
        requestPochtomatDeliveryProvider,
        checkApiVersionProvider,
        isSmsExplanationShownProvider,
        eventBusProvider,
        getPhoneFromClipboardProvider);
  }
}
