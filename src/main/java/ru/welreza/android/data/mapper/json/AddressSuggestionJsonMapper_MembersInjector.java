/*
 * Injects the Gson dependency into an already constructed AddressSuggestionJsonMapper by calling
 * its setGson with a lazy wrapper around the Gson provider.
 */
package ru.welreza.android.data.mapper.json;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddressSuggestionJsonMapper_MembersInjector
    implements MembersInjector<AddressSuggestionJsonMapper> {
  /**
   * Source of the Gson instance; it is not queried until the lazy wrapper is first used.
   */
  private final Provider<Gson> gsonProvider;

  public AddressSuggestionJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddressSuggestionJsonMapper> create(Provider<Gson> gsonProvider) {
    return new AddressSuggestionJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AddressSuggestionJsonMapper instance) {
    // A null target fails at once with an explicit message instead of at the setter call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider at most once and caches the result for later get calls.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
