/*
 * Sets the Gson dependency on a constructed PostOfficeListItemJsonMapper. The factory for that
 * mapper calls injectMembers right after calling the constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PostOfficeListItemJsonMapper_MembersInjector
    implements MembersInjector<PostOfficeListItemJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public PostOfficeListItemJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PostOfficeListItemJsonMapper> create(Provider<Gson> gsonProvider) {
    return new PostOfficeListItemJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PostOfficeListItemJsonMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection gets its own Lazy wrapper around the shared provider, so Gson is resolved the
    // first time that particular mapper asks for it.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
