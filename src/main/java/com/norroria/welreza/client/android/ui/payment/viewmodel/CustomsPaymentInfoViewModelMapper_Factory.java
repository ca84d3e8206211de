/*
 * Dagger factory that builds a new CustomsPaymentInfoViewModelMapper on every call, because the
 * mapper takes no constructor arguments and has no scope; get() and newInstance() build it the
 * same way.
 */
package com.norroria.welreza.client.android.ui.payment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomsPaymentInfoViewModelMapper_Factory implements Factory<CustomsPaymentInfoViewModelMapper> {
  @Override
  public CustomsPaymentInfoViewModelMapper get() {
    return newInstance();
  }

  public static CustomsPaymentInfoViewModelMapper newInstance() {
    return new CustomsPaymentInfoViewModelMapper();
  }

  /**
   * Holds one shared factory, which the JVM creates only when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final CustomsPaymentInfoViewModelMapper_Factory INSTANCE = new CustomsPaymentInfoViewModelMapper_Factory();
  }
}
