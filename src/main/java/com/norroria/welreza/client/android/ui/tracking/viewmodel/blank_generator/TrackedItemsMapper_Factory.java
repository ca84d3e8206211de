/*
 * Dagger factory for TrackedItemsMapper, which needs no dependencies; get() delegates to
 * newInstance(), so each call returns a new mapper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackedItemsMapper_Factory implements Factory<TrackedItemsMapper> {
  public static TrackedItemsMapper newInstance() {
    return new TrackedItemsMapper();
  }

  @Override
  public TrackedItemsMapper get() {
    return newInstance();
  }

  /**
   * Holds one factory instance, created when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final TrackedItemsMapper_Factory INSTANCE = new TrackedItemsMapper_Factory();
  }
}
