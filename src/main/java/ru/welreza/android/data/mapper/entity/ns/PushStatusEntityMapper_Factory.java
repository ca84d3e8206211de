/*
 * Builds PushStatusEntityMapper objects that depend on a PushSubscriptionEventMapper. The factory
 * holds a provider for that dependency, and each get() pulls a value from it and passes it to the
 * mapper's constructor through newInstance(). Whether that dependency is shared between mappers is
 * decided by the provider, not by this factory.
 */
package ru.welreza.android.data.mapper.entity.ns;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushStatusEntityMapper_Factory implements Factory<PushStatusEntityMapper> {
  private final Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider;

  public PushStatusEntityMapper_Factory(
      Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider) {
    this.pushSubscriptionEventMapperProvider = pushSubscriptionEventMapperProvider;
  }

  @Override
  public PushStatusEntityMapper get() {
    return newInstance(pushSubscriptionEventMapperProvider.get());
  }

  /**
   * Returns a new factory per call, bound to the given provider, rather than a shared instance.
   */
  public static PushStatusEntityMapper_Factory create(
      Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider) {
    return new PushStatusEntityMapper_Factory(pushSubscriptionEventMapperProvider);
  }

  public static PushStatusEntityMapper newInstance(
      PushSubscriptionEventMapper pushSubscriptionEventMapper) {
    return new PushStatusEntityMapper(pushSubscriptionEventMapper);
  }
}
