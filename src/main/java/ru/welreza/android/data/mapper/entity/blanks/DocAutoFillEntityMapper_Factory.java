/*
 * Supplies DocAutoFillEntityMapper through Dagger's Factory interface. get() delegates to
 * newInstance(), so every call builds a fresh mapper, while getInstance() hands out one shared
 * factory.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocAutoFillEntityMapper_Factory implements Factory<DocAutoFillEntityMapper> {
  @Override
  public DocAutoFillEntityMapper get() {
    return newInstance();
  }

  public static DocAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DocAutoFillEntityMapper newInstance() {
    return new DocAutoFillEntityMapper();
  }

  /**
   * The JVM loads this class only at the first getInstance() call, so it creates the shared
   * factory lazily and only once.
   */
  private static final class InstanceHolder {
    static final DocAutoFillEntityMapper_Factory INSTANCE = new DocAutoFillEntityMapper_Factory();
  }
}
