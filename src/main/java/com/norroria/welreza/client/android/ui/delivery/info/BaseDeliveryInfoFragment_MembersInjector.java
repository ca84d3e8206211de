/*
 * Fills the mDeliveryNavigator field of a BaseDeliveryInfoFragment from a Provider. create wraps
 * the provider in an injector. injectMembers asks that provider for a value on every call. The
 * static injectMDeliveryNavigator writes the same field from a provider passed in by the caller.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDeliveryInfoFragment_MembersInjector implements MembersInjector<BaseDeliveryInfoFragment> {
  private final Provider<DeliveryNavigator> mDeliveryNavigatorProvider;

  public BaseDeliveryInfoFragment_MembersInjector(Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
    assert mDeliveryNavigatorProvider != null;
    this.mDeliveryNavigatorProvider = mDeliveryNavigatorProvider;
  }

  public static MembersInjector<BaseDeliveryInfoFragment> create(Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
      return new BaseDeliveryInfoFragment_MembersInjector(mDeliveryNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseDeliveryInfoFragment instance) {  
    // A null target fails here with a clear NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
  }

  public static void injectMDeliveryNavigator(BaseDeliveryInfoFragment instance, Provider<DeliveryNavigator> mDeliveryNavigatorProvider) {  
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
  }
}
