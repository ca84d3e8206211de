/*
 * Creates PostOfficeDetailWrapperJsonMapper instances for Dagger. The package-private no-argument
 * constructor builds the object, and the stored members injector then supplies its Gson. This
 * factory is declared in the same package, which is what allows it to call that constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostOfficeDetailWrapperJsonMapper_Factory implements Factory<PostOfficeDetailWrapperJsonMapper> {
  private final MembersInjector<PostOfficeDetailWrapperJsonMapper> postOfficeDetailWrapperJsonMapperMembersInjector;

  public PostOfficeDetailWrapperJsonMapper_Factory(
      MembersInjector<PostOfficeDetailWrapperJsonMapper> postOfficeDetailWrapperJsonMapperMembersInjector) {
    assert postOfficeDetailWrapperJsonMapperMembersInjector != null;
    this.postOfficeDetailWrapperJsonMapperMembersInjector = postOfficeDetailWrapperJsonMapperMembersInjector;
  }

  @Override
  public PostOfficeDetailWrapperJsonMapper get() {
    // Returns a new instance on each get() call. Injection has to follow construction, because
    // setGson is called on the finished object.
    PostOfficeDetailWrapperJsonMapper instance = new PostOfficeDetailWrapperJsonMapper();
    postOfficeDetailWrapperJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostOfficeDetailWrapperJsonMapper> create(
      MembersInjector<PostOfficeDetailWrapperJsonMapper>
          postOfficeDetailWrapperJsonMapperMembersInjector) {
    return new PostOfficeDetailWrapperJsonMapper_Factory(
        postOfficeDetailWrapperJsonMapperMembersInjector);
  }
}
