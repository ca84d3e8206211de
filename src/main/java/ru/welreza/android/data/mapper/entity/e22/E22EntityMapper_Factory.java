/*
 * Supplies E22EntityMapper objects: get() returns a newly constructed mapper each time through
 * newInstance(), and create() returns the one factory kept in InstanceHolder.
 */
package ru.welreza.android.data.mapper.entity.e22;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class E22EntityMapper_Factory implements Factory<E22EntityMapper> {
  @Override
  public E22EntityMapper get() {
    return newInstance();
  }

  public static E22EntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable directly to build a mapper without going through a factory object; it takes no
   * arguments because the mapper needs none.
   */
  public static E22EntityMapper newInstance() {
    return new E22EntityMapper();
  }

  private static final class InstanceHolder {
    static final E22EntityMapper_Factory INSTANCE = new E22EntityMapper_Factory();
  }
}
