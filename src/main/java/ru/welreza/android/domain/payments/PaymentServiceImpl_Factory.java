/*
 * Dagger factory for PaymentServiceImpl, which takes no dependencies, so one shared factory serves
 * every caller while get builds a new service each time.
 */
package ru.welreza.android.domain.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PaymentServiceImpl_Factory implements Factory<PaymentServiceImpl> {
  @Override
  public PaymentServiceImpl get() {
    return newInstance();
  }

  public static PaymentServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentServiceImpl newInstance() {
    return new PaymentServiceImpl();
  }

  /**
   * Holder idiom: JVM class initialization creates INSTANCE lazily and once, on the first create
   * call.
   */
  private static final class InstanceHolder {
    static final PaymentServiceImpl_Factory INSTANCE = new PaymentServiceImpl_Factory();
  }
}
