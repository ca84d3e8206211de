/*
 * Supplies PostOfficesForAddressEntityMapper objects: get() calls newInstance(), which constructs
 * a new mapper each time, while create() returns the single factory held by InstanceHolder and
 * built on its first use.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficesForAddressEntityMapper_Factory implements Factory<PostOfficesForAddressEntityMapper> {
  @Override
  public PostOfficesForAddressEntityMapper get() {
    return newInstance();
  }

  public static PostOfficesForAddressEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Also usable on its own to build a mapper without any factory.
   */
  public static PostOfficesForAddressEntityMapper newInstance() {
    return new PostOfficesForAddressEntityMapper();
  }

  private static final class InstanceHolder {
    static final PostOfficesForAddressEntityMapper_Factory INSTANCE = new PostOfficesForAddressEntityMapper_Factory();
  }
}
