/*
 * Supplies PostalCodeMapper objects through Dagger's Factory interface; every get or newInstance
 * call builds a new mapper with no arguments, while the factory itself is a single shared object.
 */
package ru.welreza.storage.mapper.pc.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostalCodeMapper_Factory implements Factory<PostalCodeMapper> {
  @Override
  public PostalCodeMapper get() {
    return newInstance();
  }

  public static PostalCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostalCodeMapper newInstance() {
    return new PostalCodeMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create call, and no locking is
   * needed.
   */
  private static final class InstanceHolder {
    private static final PostalCodeMapper_Factory INSTANCE = new PostalCodeMapper_Factory();
  }
}
