/*
 * Produces AutoFillJsonMapper objects for dependency injection. create() and the constructor just
 * keep the Gson provider. get() does the work: it builds a bare mapper, then sets its Gson through
 * JsonMapper_MembersInjector.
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
public final class AutoFillJsonMapper_Factory implements Factory<AutoFillJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public AutoFillJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AutoFillJsonMapper get() {
    // Construction comes first because injection needs an existing object. Every call returns a
    // new mapper with Gson taken from the provider.
    AutoFillJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AutoFillJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new AutoFillJsonMapper_Factory(gsonProvider);
  }

  public static AutoFillJsonMapper newInstance() {
    return new AutoFillJsonMapper();
  }
}
