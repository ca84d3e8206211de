/*
 * Supplies RecentAutoFillMapper objects, which need no dependencies: get() and newInstance() each
 * build a new one, while create() always returns the same shared factory.
 */
package ru.welreza.storage.mapper.ud.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentAutoFillMapper_Factory implements Factory<RecentAutoFillMapper> {
  @Override
  public RecentAutoFillMapper get() {
    return newInstance();
  }

  public static RecentAutoFillMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentAutoFillMapper newInstance() {
    return new RecentAutoFillMapper();
  }

  /**
   * Nested holder class, initialised on the first create() only, so the single factory is made
   * lazily and exactly once by the JVM.
   */
  private static final class InstanceHolder {
    private static final RecentAutoFillMapper_Factory INSTANCE = new RecentAutoFillMapper_Factory();
  }
}
