/*
 * Supplies PaymentFormMapper objects: get() delegates to newInstance(), which constructs a new
 * mapper each time, and create() returns the single factory stored in InstanceHolder.
 */
package ru.welreza.android.data.mapper.entity.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFormMapper_Factory implements Factory<PaymentFormMapper> {
  @Override
  public PaymentFormMapper get() {
    return newInstance();
  }

  public static PaymentFormMapper_Factory create() {
    // No factory is allocated here; every caller gets the same INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentFormMapper newInstance() {
    return new PaymentFormMapper();
  }

  private static final class InstanceHolder {
    static final PaymentFormMapper_Factory INSTANCE = new PaymentFormMapper_Factory();
  }
}
