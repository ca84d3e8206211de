/*
 * Supplies the one injected field of DeliveryConfirmPhoneFragment. injectMembers sets
 * mPermissionUtils from the provider passed to create or to the constructor. The static
 * injectMPermissionUtils does the same for a single instance without building an injector.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.utils.PermissionUtils;

public final class DeliveryConfirmPhoneFragment_MembersInjector implements MembersInjector<DeliveryConfirmPhoneFragment> {
  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  public DeliveryConfirmPhoneFragment_MembersInjector(
      Provider<PermissionUtils> mPermissionUtilsProvider) {
    assert mPermissionUtilsProvider != null;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
  }

  public static MembersInjector<DeliveryConfirmPhoneFragment> create(
      Provider<PermissionUtils> mPermissionUtilsProvider) {
    return new DeliveryConfirmPhoneFragment_MembersInjector(mPermissionUtilsProvider);
  }

  @Override
  public void injectMembers(DeliveryConfirmPhoneFragment instance) {
    // A null fragment gets an explicit NullPointerException with a message, rather than failing at
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share one
    // PermissionUtils depends on how that provider is scoped.
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }

  public static void injectMPermissionUtils(DeliveryConfirmPhoneFragment instance, Provider<PermissionUtils> mPermissionUtilsProvider) {
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }
}
