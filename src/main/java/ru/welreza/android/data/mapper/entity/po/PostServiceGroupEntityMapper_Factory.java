/*
 * Supplies PostServiceGroupEntityMapper through Dagger's Factory interface. Each get builds a new
 * mapper with its no-argument constructor and applies the stored members injector before returning
 * it. create simply wraps the constructor.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostServiceGroupEntityMapper_Factory
    implements Factory<PostServiceGroupEntityMapper> {
  private final MembersInjector<PostServiceGroupEntityMapper>
      postServiceGroupEntityMapperMembersInjector;

  public PostServiceGroupEntityMapper_Factory(
      MembersInjector<PostServiceGroupEntityMapper> postServiceGroupEntityMapperMembersInjector) {
    // This null check only runs when JVM assertions are enabled. Otherwise a null injector fails
    // on the first get.
    assert postServiceGroupEntityMapperMembersInjector != null;
    this.postServiceGroupEntityMapperMembersInjector =
        postServiceGroupEntityMapperMembersInjector;
  }

  @Override
  public PostServiceGroupEntityMapper get() {
    // Each get call gives a new mapper. Injection follows construction, so injected members always
    // receive a complete object.
    PostServiceGroupEntityMapper instance = new PostServiceGroupEntityMapper();
    postServiceGroupEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostServiceGroupEntityMapper> create(
      MembersInjector<PostServiceGroupEntityMapper>
          postServiceGroupEntityMapperMembersInjector) {
    // Forwards the injector unchanged to the constructor.
    return new PostServiceGroupEntityMapper_Factory(postServiceGroupEntityMapperMembersInjector);
  }
}
