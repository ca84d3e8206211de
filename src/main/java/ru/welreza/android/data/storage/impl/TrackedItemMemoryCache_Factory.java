/*
 * Dagger factory for TrackedItemMemoryCache, which has no dependencies. create returns one shared
 * factory held by InstanceHolder, while get builds a new cache on every call, so keeping a single
 * cache relies on the component caching this factory's result.
 */
package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemMemoryCache_Factory implements Factory<TrackedItemMemoryCache> {
  @Override
  public TrackedItemMemoryCache get() {
    return newInstance();
  }

  public static TrackedItemMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackedItemMemoryCache newInstance() {
    return new TrackedItemMemoryCache();
  }

  private static final class InstanceHolder {
    private static final TrackedItemMemoryCache_Factory INSTANCE = new TrackedItemMemoryCache_Factory();
  }
}
