/*
 * Builds PepActivationInfoJsonMapper objects for the injection graph from a stored Gson provider.
 * get() first constructs a mapper through newInstance, then sets its Gson with
 * JsonMapper_MembersInjector before returning it.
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
public final class PepActivationInfoJsonMapper_Factory implements Factory<PepActivationInfoJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public PepActivationInfoJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PepActivationInfoJsonMapper get() {
    // Injection needs an existing object, so construction must come first. Each call returns a new
    // mapper and asks the provider for Gson again.
    PepActivationInfoJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PepActivationInfoJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PepActivationInfoJsonMapper_Factory(gsonProvider);
  }

  public static PepActivationInfoJsonMapper newInstance() {
    return new PepActivationInfoJsonMapper();
  }
}
