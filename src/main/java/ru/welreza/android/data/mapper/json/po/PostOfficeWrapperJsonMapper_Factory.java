/*
 * Builds PostOfficeWrapperJsonMapper instances for Dagger. It sits in the same package so that it
 * can reach the package-private constructor. get() constructs the mapper and then sets its Gson
 * through JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.po;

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
public final class PostOfficeWrapperJsonMapper_Factory implements Factory<PostOfficeWrapperJsonMapper> {
  /**
   * Provider of the Gson set on each new mapper, read once per get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostOfficeWrapperJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficeWrapperJsonMapper get() {
    PostOfficeWrapperJsonMapper instance = newInstance();
    // Gson is set only after the instance exists, through the base-class injector.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficeWrapperJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostOfficeWrapperJsonMapper_Factory(gsonProvider);
  }

  /**
   * Calls the package-private constructor; Gson is not set here.
   */
  public static PostOfficeWrapperJsonMapper newInstance() {
    return new PostOfficeWrapperJsonMapper();
  }
}
