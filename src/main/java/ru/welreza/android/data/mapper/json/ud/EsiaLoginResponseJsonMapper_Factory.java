/*
 * Creates EsiaLoginResponseJsonMapper objects for dependency injection. create() and the
 * constructor only store the Gson provider. get() constructs a mapper through newInstance and then
 * injects Gson via JsonMapper_MembersInjector.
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
public final class EsiaLoginResponseJsonMapper_Factory implements Factory<EsiaLoginResponseJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public EsiaLoginResponseJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EsiaLoginResponseJsonMapper get() {
    // The object must exist before injectGson can fill it. A new mapper and a fresh provider
    // lookup happen on every call.
    EsiaLoginResponseJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static EsiaLoginResponseJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new EsiaLoginResponseJsonMapper_Factory(gsonProvider);
  }

  public static EsiaLoginResponseJsonMapper newInstance() {
    return new EsiaLoginResponseJsonMapper();
  }
}
