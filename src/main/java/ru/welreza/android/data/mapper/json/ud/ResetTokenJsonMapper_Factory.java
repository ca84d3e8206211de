/*
 * Supplies ResetTokenJsonMapper objects for dependency injection. Only a Gson provider is kept.
 * get() creates the mapper through newInstance and then hands it to JsonMapper_MembersInjector for
 * its Gson.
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
public final class ResetTokenJsonMapper_Factory implements Factory<ResetTokenJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public ResetTokenJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResetTokenJsonMapper get() {
    // Every call makes a new mapper and fetches Gson from the provider after construction, so that
    // injection has an object to write into.
    ResetTokenJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ResetTokenJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ResetTokenJsonMapper_Factory(gsonProvider);
  }

  public static ResetTokenJsonMapper newInstance() {
    return new ResetTokenJsonMapper();
  }
}
