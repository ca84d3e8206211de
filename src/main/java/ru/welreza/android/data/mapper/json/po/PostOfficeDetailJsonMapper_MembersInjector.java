/*
 * Sets the Gson dependency on a PostOfficeDetailJsonMapper after it has been constructed, calling
 * setGson with the Gson provider given at creation.
 */
package ru.welreza.android.data.mapper.json.po;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PostOfficeDetailJsonMapper_MembersInjector
    implements MembersInjector<PostOfficeDetailJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public PostOfficeDetailJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PostOfficeDetailJsonMapper> create(Provider<Gson> gsonProvider) {
    return new PostOfficeDetailJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PostOfficeDetailJsonMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy wraps the provider so Gson is fetched on first use and that same instance
    // is reused afterwards, instead of being obtained now.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
