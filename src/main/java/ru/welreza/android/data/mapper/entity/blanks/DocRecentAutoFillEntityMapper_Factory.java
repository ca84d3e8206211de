/*
 * Provides DocRecentAutoFillEntityMapper through Dagger's Factory interface. get() and
 * newInstance() both construct a new mapper on each call, and getInstance() returns a single
 * factory shared by all callers.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocRecentAutoFillEntityMapper_Factory implements Factory<DocRecentAutoFillEntityMapper> {
  @Override
  public DocRecentAutoFillEntityMapper get() {
    return newInstance();
  }

  public static DocRecentAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DocRecentAutoFillEntityMapper newInstance() {
    return new DocRecentAutoFillEntityMapper();
  }

  /**
   * The holder is initialised on first access to INSTANCE, so the factory is not created until
   * getInstance() runs.
   */
  private static final class InstanceHolder {
    static final DocRecentAutoFillEntityMapper_Factory INSTANCE = new DocRecentAutoFillEntityMapper_Factory();
  }
}
