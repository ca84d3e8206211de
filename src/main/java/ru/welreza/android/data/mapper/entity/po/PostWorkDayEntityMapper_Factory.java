/*
 * Supplies PostWorkDayEntityMapper through Dagger's Factory interface. It holds a members injector
 * and a provider of the lunch-break mapper. Each get takes one lunch-break mapper from the
 * provider, passes it to the new PostWorkDayEntityMapper's constructor, then runs member injection
 * before returning the mapper.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostLunchBreakEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostLunchBreak;

public final class PostWorkDayEntityMapper_Factory
    implements Factory<PostWorkDayEntityMapper> {
  private final MembersInjector<PostWorkDayEntityMapper> postWorkDayEntityMapperMembersInjector;

  /**
   * Source of the lunch-break mapper. It is asked again on every get call.
   */
  private final Provider<Mapper<PostLunchBreakEntity, PostLunchBreak>>
      postLunchBreakEntityMapperProvider;

  public PostWorkDayEntityMapper_Factory(
      MembersInjector<PostWorkDayEntityMapper> postWorkDayEntityMapperMembersInjector,
      Provider<Mapper<PostLunchBreakEntity, PostLunchBreak>>
          postLunchBreakEntityMapperProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert postWorkDayEntityMapperMembersInjector != null;
    this.postWorkDayEntityMapperMembersInjector = postWorkDayEntityMapperMembersInjector;
    assert postLunchBreakEntityMapperProvider != null;
    this.postLunchBreakEntityMapperProvider = postLunchBreakEntityMapperProvider;
  }

  @Override
  public PostWorkDayEntityMapper get() {
    // The constructor needs the lunch-break mapper, so the provider is read before injection.
    PostWorkDayEntityMapper instance = new PostWorkDayEntityMapper(postLunchBreakEntityMapperProvider.get());
    postWorkDayEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that passes both arguments unchanged to the constructor.
   */
  public static Factory<PostWorkDayEntityMapper> create(
      MembersInjector<PostWorkDayEntityMapper> postWorkDayEntityMapperMembersInjector,
      Provider<Mapper<PostLunchBreakEntity, PostLunchBreak>>
          postLunchBreakEntityMapperProvider) {
    return new PostWorkDayEntityMapper_Factory(
        postWorkDayEntityMapperMembersInjector, postLunchBreakEntityMapperProvider);
  }
}
