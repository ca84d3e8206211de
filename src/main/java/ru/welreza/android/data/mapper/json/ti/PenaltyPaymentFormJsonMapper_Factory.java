/*
 * Builds PenaltyPaymentFormJsonMapper objects for dependency injection. create() and the
 * constructor only keep the Gson provider. get() constructs a mapper through newInstance and then
 * sets its Gson through JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.ti;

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
public final class PenaltyPaymentFormJsonMapper_Factory implements Factory<PenaltyPaymentFormJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public PenaltyPaymentFormJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PenaltyPaymentFormJsonMapper get() {
    // Construction must precede injection because injectGson writes into an existing object. Each
    // get() call yields a new mapper and queries the provider again.
    PenaltyPaymentFormJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PenaltyPaymentFormJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PenaltyPaymentFormJsonMapper_Factory(gsonProvider);
  }

  public static PenaltyPaymentFormJsonMapper newInstance() {
    return new PenaltyPaymentFormJsonMapper();
  }
}
