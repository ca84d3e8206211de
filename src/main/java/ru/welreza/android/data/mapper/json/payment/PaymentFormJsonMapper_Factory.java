/*
 * Builds PaymentFormJsonMapper instances for Dagger. get() constructs the mapper with no arguments
 * and then sets its Gson through JsonMapper_MembersInjector, so every instance from get() leaves
 * with Gson already set.
 */
package ru.welreza.android.data.mapper.json.payment;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.json.JsonMapper_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFormJsonMapper_Factory implements Factory<PaymentFormJsonMapper> {
  /**
   * Provider queried for Gson on each get() call, so any scoping of Gson is up to this provider.
   */
  private final Provider<Gson> gsonProvider;

  public PaymentFormJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentFormJsonMapper get() {
    PaymentFormJsonMapper instance = newInstance();
    // Gson is injected into the finished instance, after construction.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PaymentFormJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PaymentFormJsonMapper_Factory(gsonProvider);
  }

  /**
   * Constructs the mapper only; Gson is not set here.
   */
  public static PaymentFormJsonMapper newInstance() {
    return new PaymentFormJsonMapper();
  }
}
