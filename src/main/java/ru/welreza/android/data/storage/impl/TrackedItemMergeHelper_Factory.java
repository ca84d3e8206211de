/*
 * Dagger-generated factory for the no-argument TrackedItemMergeHelper. It holds no providers, so
 * one shared factory instance is enough, and create() always returns that instance.
 */
package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemMergeHelper_Factory implements Factory<TrackedItemMergeHelper> {
  @Override
  public TrackedItemMergeHelper get() {
    return newInstance();
  }

  public static TrackedItemMergeHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackedItemMergeHelper newInstance() {
    return new TrackedItemMergeHelper();
  }

  /**
   * Lazy holder idiom: the factory is built when this nested class is first used, which happens on
   * the first create() call.
   */
  private static final class InstanceHolder {
    static final TrackedItemMergeHelper_Factory INSTANCE = new TrackedItemMergeHelper_Factory();
  }
}
