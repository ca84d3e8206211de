/*
 * Dagger factory for PaymentMethodPreferencesImpl, built from an Android Context alone. Each get()
 * reads the context provider once and hands the value to newInstance(), which returns a new
 * instance every time.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodPreferencesImpl_Factory implements Factory<PaymentMethodPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public PaymentMethodPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodPreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentMethodPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new PaymentMethodPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Static shortcut that constructs the object from an already resolved Context.
   */
  public static PaymentMethodPreferencesImpl newInstance(Context context) {
    return new PaymentMethodPreferencesImpl(context);
  }
}
