/*
 * Supplies Gson to an already built PostOfficeDetailWrapperJsonMapper through setGson, which comes
 * from JsonMapper because the mapper declares no setter of its own.
 */
package ru.welreza.android.data.mapper.json.po;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PostOfficeDetailWrapperJsonMapper_MembersInjector
    implements MembersInjector<PostOfficeDetailWrapperJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public PostOfficeDetailWrapperJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PostOfficeDetailWrapperJsonMapper> create(
      Provider<Gson> gsonProvider) {
    return new PostOfficeDetailWrapperJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PostOfficeDetailWrapperJsonMapper instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Lazy from DoubleCheck defers the Gson lookup until first use and then keeps returning
    // that one instance.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
