/*
 * Constructs PostOfficeListItemJsonMapper through its public no-argument constructor and then runs
 * the stored members injector on it. As a result, every object returned by get() already has its
 * Gson set.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostOfficeListItemJsonMapper_Factory implements Factory<PostOfficeListItemJsonMapper> {
  private final MembersInjector<PostOfficeListItemJsonMapper>
      postOfficeListItemJsonMapperMembersInjector;

  public PostOfficeListItemJsonMapper_Factory(
      MembersInjector<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperMembersInjector) {
    // This is checked only when assertions are enabled. Otherwise a null injector is kept, and
    // get() then fails with a NullPointerException.
    assert postOfficeListItemJsonMapperMembersInjector != null;
    this.postOfficeListItemJsonMapperMembersInjector =
        postOfficeListItemJsonMapperMembersInjector;
  }

  @Override
  public PostOfficeListItemJsonMapper get() {
    PostOfficeListItemJsonMapper instance = new PostOfficeListItemJsonMapper();
    postOfficeListItemJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostOfficeListItemJsonMapper> create(
      MembersInjector<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperMembersInjector) {
    return new PostOfficeListItemJsonMapper_Factory(postOfficeListItemJsonMapperMembersInjector);
  }
}
