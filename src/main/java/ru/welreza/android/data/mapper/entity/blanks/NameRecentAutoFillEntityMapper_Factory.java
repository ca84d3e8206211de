/*
 * Exposes NameRecentAutoFillEntityMapper through Dagger's Factory interface. Each get() or
 * newInstance() call returns a newly built mapper, and getInstance() returns one shared factory.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NameRecentAutoFillEntityMapper_Factory implements Factory<NameRecentAutoFillEntityMapper> {
  @Override
  public NameRecentAutoFillEntityMapper get() {
    return newInstance();
  }

  public static NameRecentAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NameRecentAutoFillEntityMapper newInstance() {
    return new NameRecentAutoFillEntityMapper();
  }

  /**
   * With the holder-class idiom, INSTANCE is built when the holder is first touched, so no factory
   * exists until getInstance() is called.
   */
  private static final class InstanceHolder {
    static final NameRecentAutoFillEntityMapper_Factory INSTANCE = new NameRecentAutoFillEntityMapper_Factory();
  }
}
