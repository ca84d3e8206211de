/*
 * Builds PostOfficeDetailJsonMapper for Dagger. get() takes the wrapper mapper from its provider
 * and passes it to the constructor, then hands the new object to the members injector, which sets
 * its Gson. The provider and the injector are fixed when the factory is made through the
 * constructor or create.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostOfficeDetailWrapperEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

public final class PostOfficeDetailJsonMapper_Factory implements Factory<PostOfficeDetailJsonMapper> {
  private final MembersInjector<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperMembersInjector;

  private final Provider<JsonMapper<PostOfficeDetailWrapperEntity>>
      postOfficeWrapperJsonMapperProvider;

  public PostOfficeDetailJsonMapper_Factory(
      MembersInjector<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperMembersInjector,
      Provider<JsonMapper<PostOfficeDetailWrapperEntity>> postOfficeWrapperJsonMapperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and only fails later, inside get().
    assert postOfficeDetailJsonMapperMembersInjector != null;
    this.postOfficeDetailJsonMapperMembersInjector = postOfficeDetailJsonMapperMembersInjector;
    assert postOfficeWrapperJsonMapperProvider != null;
    this.postOfficeWrapperJsonMapperProvider = postOfficeWrapperJsonMapperProvider;
  }

  @Override
  public PostOfficeDetailJsonMapper get() {
    // Each call builds a fresh mapper and asks the provider again, because this factory caches
    // nothing. Injection runs after construction, so Gson is not yet set while the constructor
    // executes.
    PostOfficeDetailJsonMapper instance = new PostOfficeDetailJsonMapper(postOfficeWrapperJsonMapperProvider.get());
    postOfficeDetailJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostOfficeDetailJsonMapper> create(
      MembersInjector<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperMembersInjector,
      Provider<JsonMapper<PostOfficeDetailWrapperEntity>> postOfficeWrapperJsonMapperProvider) {
    return new PostOfficeDetailJsonMapper_Factory(
        postOfficeDetailJsonMapperMembersInjector, postOfficeWrapperJsonMapperProvider);
  }
}
