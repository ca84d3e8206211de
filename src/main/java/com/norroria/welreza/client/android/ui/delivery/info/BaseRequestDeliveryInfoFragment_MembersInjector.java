/*
 * Sets the navigator and event bus fields of a BaseRequestDeliveryInfoFragment from two Providers
 * held by the injector. create builds the injector. injectMembers then asks each provider for a
 * value every time it runs, so whether fragments share one EventBus depends on how that provider
 * scopes it. injectMEventBus sets only the bus field, from a provider supplied by the caller.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseRequestDeliveryInfoFragment_MembersInjector implements MembersInjector<BaseRequestDeliveryInfoFragment> {
  private final Provider<DeliveryNavigator> mDeliveryNavigatorProvider;

  private final Provider<EventBus> mEventBusProvider;

  public BaseRequestDeliveryInfoFragment_MembersInjector(Provider<DeliveryNavigator> mDeliveryNavigatorProvider, Provider<EventBus> mEventBusProvider) {  
    assert mDeliveryNavigatorProvider != null;
    this.mDeliveryNavigatorProvider = mDeliveryNavigatorProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<BaseRequestDeliveryInfoFragment> create(Provider<DeliveryNavigator> mDeliveryNavigatorProvider, Provider<EventBus> mEventBusProvider) {  
      return new BaseRequestDeliveryInfoFragment_MembersInjector(mDeliveryNavigatorProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(BaseRequestDeliveryInfoFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator is fetched before the bus, so a provider that throws here leaves mEventBus
    // unset.
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(BaseRequestDeliveryInfoFragment instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }
}
