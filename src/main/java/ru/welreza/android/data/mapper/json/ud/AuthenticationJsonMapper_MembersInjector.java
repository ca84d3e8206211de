/*
 * Supplies the Gson dependency to an AuthenticationJsonMapper by passing a lazy wrapper around the
 * Gson provider to its setGson method, so no Gson is obtained until the mapper first asks the
 * wrapper for one.
 */
package ru.welreza.android.data.mapper.json.ud;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthenticationJsonMapper_MembersInjector
    implements MembersInjector<AuthenticationJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public AuthenticationJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AuthenticationJsonMapper> create(Provider<Gson> gsonProvider) {
    return new AuthenticationJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AuthenticationJsonMapper instance) {
    // A null target fails here with an explicit message rather than later inside setGson.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls gsonProvider.get() at most once, on the wrapper's first get(), and
    // then reuses that value; each injected instance gets its own wrapper.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
