/*
 * Supplies CanceledDeliveryServiceImpl objects to Dagger. The service needs no dependencies, so
 * one shared factory serves all callers, and each get builds a fresh service.
 */
package ru.welreza.android.domain.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanceledDeliveryServiceImpl_Factory implements Factory<CanceledDeliveryServiceImpl> {
  @Override
  public CanceledDeliveryServiceImpl get() {
    return newInstance();
  }

  public static CanceledDeliveryServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CanceledDeliveryServiceImpl newInstance() {
    return new CanceledDeliveryServiceImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on first use through create, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final CanceledDeliveryServiceImpl_Factory INSTANCE = new CanceledDeliveryServiceImpl_Factory();
  }
}
