/*
 * Fills a PostmanPhoneDeliveryInfoFragment's navigator and support-phone fields from two
 * providers. The constructor (or create) keeps the providers. injectMembers then calls get() on
 * each and writes the results straight into the fragment's fields, so those fields must be
 * reachable from this package.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;

public final class PostmanPhoneDeliveryInfoFragment_MembersInjector
    implements MembersInjector<PostmanPhoneDeliveryInfoFragment> {
  private final Provider<DeliveryNavigator> mDeliveryNavigatorProvider;

  private final Provider<LoadSupportPhone> mLoadSupportPhoneProvider;

  public PostmanPhoneDeliveryInfoFragment_MembersInjector(
      Provider<DeliveryNavigator> mDeliveryNavigatorProvider,
      Provider<LoadSupportPhone> mLoadSupportPhoneProvider) {
    // These checks are Java asserts, so they run only when assertions are enabled. Otherwise a
    // null provider fails later, at its get() call in injectMembers.
    assert mDeliveryNavigatorProvider != null;
    this.mDeliveryNavigatorProvider = mDeliveryNavigatorProvider;
    assert mLoadSupportPhoneProvider != null;
    this.mLoadSupportPhoneProvider = mLoadSupportPhoneProvider;
  }

  public static MembersInjector<PostmanPhoneDeliveryInfoFragment> create(
      Provider<DeliveryNavigator> mDeliveryNavigatorProvider,
      Provider<LoadSupportPhone> mLoadSupportPhoneProvider) {
    return new PostmanPhoneDeliveryInfoFragment_MembersInjector(
        mDeliveryNavigatorProvider, mLoadSupportPhoneProvider);
  }

  @Override
  public void injectMembers(PostmanPhoneDeliveryInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeliveryNavigator = mDeliveryNavigatorProvider.get();
    instance.mLoadSupportPhone = mLoadSupportPhoneProvider.get();
  }

  /**
   * Sets only the support-phone field, pulling a value from the given provider. Unlike
   * injectMembers, it has no null check on the fragment.
   */
  public static void injectMLoadSupportPhone(
      PostmanPhoneDeliveryInfoFragment instance,
      Provider<LoadSupportPhone> mLoadSupportPhoneProvider) {
    instance.mLoadSupportPhone = mLoadSupportPhoneProvider.get();
  }
}
