/*
 * Injects an EventBus, a SaveDeliverySplashShown use case and a DeliveryNavigator into a
 * DeliveryInfoActivity. create wraps the three providers in one injector. injectMembers pulls a
 * value from each provider and writes the three fields in that order. Each of the three static
 * inject methods sets one field from a provider passed in by the caller.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.delivery.SaveDeliverySplashShown;

public final class DeliveryInfoActivity_MembersInjector implements MembersInjector<DeliveryInfoActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SaveDeliverySplashShown> mSaveDeliverySplashShownProvider;

  private final Provider<DeliveryNavigator> mDeliveryNavigatorProvider;

  /**
   * All three providers are required. The asserts check this only when assertions are enabled;
   * otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
   */
  public DeliveryInfoActivity_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<SaveDeliverySplashShown> mSaveDeliverySplashShownProvider, Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mSaveDeliverySplashShownProvider != null;
    this.mSaveDeliverySplashShownProvider = mSaveDeliverySplashShownProvider;
    assert mDeliveryNavigatorProvider != null;
    this.mDeliveryNavigatorProvider = mDeliveryNavigatorProvider;
  }

  public static MembersInjector<DeliveryInfoActivity> create(Provider<EventBus> mEventBusProvider, Provider<SaveDeliverySplashShown> mSaveDeliverySplashShownProvider, Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
      return new DeliveryInfoActivity_MembersInjector(mEventBusProvider, mSaveDeliverySplashShownProvider, mDeliveryNavigatorProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
    instance.mSaveDeliverySplashShown = mSaveDeliverySplashShownProvider.get();
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
  }

  /**
   * Sets only mEventBus; the other two fields are left as they are.
   */
  public static void injectMEventBus(DeliveryInfoActivity instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMSaveDeliverySplashShown(DeliveryInfoActivity instance, Provider<SaveDeliverySplashShown> mSaveDeliverySplashShownProvider) {  
    instance.mSaveDeliverySplashShown = mSaveDeliverySplashShownProvider.get();
  }

  public static void injectMDeliveryNavigator(DeliveryInfoActivity instance, Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
  }
}
