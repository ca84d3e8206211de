/*
 * Supplies FreeDeliveryServiceImpl objects to Dagger: create always returns the same factory,
 * while get and newInstance build a new service on each call.
 */
package ru.welreza.android.domain.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeDeliveryServiceImpl_Factory implements Factory<FreeDeliveryServiceImpl> {
  @Override
  public FreeDeliveryServiceImpl get() {
    return newInstance();
  }

  public static FreeDeliveryServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeDeliveryServiceImpl newInstance() {
    return new FreeDeliveryServiceImpl();
  }

  /**
   * INSTANCE is made lazily and only once, when the JVM first loads this holder class.
   */
  private static final class InstanceHolder {
    static final FreeDeliveryServiceImpl_Factory INSTANCE = new FreeDeliveryServiceImpl_Factory();
  }
}
