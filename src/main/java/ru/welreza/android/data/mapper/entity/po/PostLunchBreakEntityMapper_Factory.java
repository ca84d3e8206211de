/*
 * Dagger factory for PostLunchBreakEntityMapper. Each get constructs a new mapper, which builds
 * its own time formatter in a field initializer, and then runs the members injector on it.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostLunchBreakEntityMapper_Factory
    implements Factory<PostLunchBreakEntityMapper> {
  private final MembersInjector<PostLunchBreakEntityMapper>
      postLunchBreakEntityMapperMembersInjector;

  public PostLunchBreakEntityMapper_Factory(
      MembersInjector<PostLunchBreakEntityMapper> postLunchBreakEntityMapperMembersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector leads to a
    // NullPointerException in get.
    assert postLunchBreakEntityMapperMembersInjector != null;
    this.postLunchBreakEntityMapperMembersInjector =
        postLunchBreakEntityMapperMembersInjector;
  }

  @Override
  public PostLunchBreakEntityMapper get() {
    PostLunchBreakEntityMapper instance = new PostLunchBreakEntityMapper();
    postLunchBreakEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that just wraps the members injector in a new factory.
   */
  public static Factory<PostLunchBreakEntityMapper> create(
      MembersInjector<PostLunchBreakEntityMapper> postLunchBreakEntityMapperMembersInjector) {
    return new PostLunchBreakEntityMapper_Factory(postLunchBreakEntityMapperMembersInjector);
  }
}
