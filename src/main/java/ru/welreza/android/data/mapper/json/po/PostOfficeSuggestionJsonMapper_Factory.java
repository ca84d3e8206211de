/*
 * Builds PostOfficeSuggestionJsonMapper instances for Dagger. get() constructs the mapper with no
 * arguments and then sets Gson on it through JsonMapper_MembersInjector, so Gson is supplied by
 * field injection after construction.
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
public final class PostOfficeSuggestionJsonMapper_Factory implements Factory<PostOfficeSuggestionJsonMapper> {
  /**
   * Gson source for each mapper this factory creates; queried anew on every get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostOfficeSuggestionJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficeSuggestionJsonMapper get() {
    PostOfficeSuggestionJsonMapper instance = newInstance();
    // Must follow newInstance(), since Gson is set on the instance that call returned.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficeSuggestionJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostOfficeSuggestionJsonMapper_Factory(gsonProvider);
  }

  /**
   * Constructs the mapper only; this method leaves its Gson unset.
   */
  public static PostOfficeSuggestionJsonMapper newInstance() {
    return new PostOfficeSuggestionJsonMapper();
  }
}
