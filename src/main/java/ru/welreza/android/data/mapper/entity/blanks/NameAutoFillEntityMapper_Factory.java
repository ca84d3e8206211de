/*
 * Creates NameAutoFillEntityMapper objects for Dagger. get() forwards to newInstance(), which
 * constructs a new mapper every time, and no mapper is cached here.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NameAutoFillEntityMapper_Factory implements Factory<NameAutoFillEntityMapper> {
  @Override
  public NameAutoFillEntityMapper get() {
    return newInstance();
  }

  public static NameAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NameAutoFillEntityMapper newInstance() {
    return new NameAutoFillEntityMapper();
  }

  /**
   * Lazily holds the one factory that getInstance() returns, and the JVM initialises it on first
   * use.
   */
  private static final class InstanceHolder {
    static final NameAutoFillEntityMapper_Factory INSTANCE = new NameAutoFillEntityMapper_Factory();
  }
}
