/*
 * Supplies EsiaConnectionResponseJsonMapper objects to the injection graph. It holds only a Gson
 * provider. get() builds a mapper with the no-argument constructor via newInstance, then passes it
 * to JsonMapper_MembersInjector to receive Gson.
 */
package ru.welreza.android.data.mapper.json.ud;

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
public final class EsiaConnectionResponseJsonMapper_Factory implements Factory<EsiaConnectionResponseJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public EsiaConnectionResponseJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EsiaConnectionResponseJsonMapper get() {
    // Each call yields a separate mapper. Gson is requested from the provider per call, after
    // construction, since injection writes into the new object.
    EsiaConnectionResponseJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static EsiaConnectionResponseJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new EsiaConnectionResponseJsonMapper_Factory(gsonProvider);
  }

  public static EsiaConnectionResponseJsonMapper newInstance() {
    return new EsiaConnectionResponseJsonMapper();
  }
}
