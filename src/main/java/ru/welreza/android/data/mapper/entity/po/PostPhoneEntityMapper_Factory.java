/*
 * Supplies PostPhoneEntityMapper through Dagger's Factory interface. Each get creates a new mapper
 * with its no-argument constructor, then runs the stored members injector on it. create is a
 * static shortcut to the constructor.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostPhoneEntityMapper_Factory implements Factory<PostPhoneEntityMapper> {
  private final MembersInjector<PostPhoneEntityMapper> postPhoneEntityMapperMembersInjector;

  public PostPhoneEntityMapper_Factory(
      MembersInjector<PostPhoneEntityMapper> postPhoneEntityMapperMembersInjector) {
    // This null check only runs when JVM assertions are enabled.
    assert postPhoneEntityMapperMembersInjector != null;
    this.postPhoneEntityMapperMembersInjector = postPhoneEntityMapperMembersInjector;
  }

  @Override
  public PostPhoneEntityMapper get() {
    PostPhoneEntityMapper instance = new PostPhoneEntityMapper();
    postPhoneEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostPhoneEntityMapper> create(
      MembersInjector<PostPhoneEntityMapper> postPhoneEntityMapperMembersInjector) {
    return new PostPhoneEntityMapper_Factory(postPhoneEntityMapperMembersInjector);
  }
}
