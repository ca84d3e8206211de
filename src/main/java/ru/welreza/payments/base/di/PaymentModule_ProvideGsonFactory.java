/*
 * Supplies Gson to Dagger by calling PaymentModule.provideGson on the module held since
 * construction. It has no dependencies of its own, and PaymentModule_ProvideRetrofitOptFactory
 * takes a Provider of Gson.
 */
package ru.welreza.payments.base.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideGsonFactory implements Factory<Gson> {
  private final PaymentModule module;

  public PaymentModule_ProvideGsonFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PaymentModule_ProvideGsonFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PaymentModule instance) {
    // A null Gson from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
