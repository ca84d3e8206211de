/*
 * Dagger Factory for PostalCodeEntityMapper, which has no dependencies. create hands out one
 * shared factory held by InstanceHolder, and each get or newInstance call constructs a new mapper.
 */
package ru.welreza.storage.mapper.pc.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostalCodeEntityMapper_Factory implements Factory<PostalCodeEntityMapper> {
  @Override
  public PostalCodeEntityMapper get() {
    return newInstance();
  }

  public static PostalCodeEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostalCodeEntityMapper newInstance() {
    return new PostalCodeEntityMapper();
  }

  // The nested holder class is initialized only when create first reads INSTANCE, so the factory
  // is created lazily and only once.
  private static final class InstanceHolder {
    static final PostalCodeEntityMapper_Factory INSTANCE = new PostalCodeEntityMapper_Factory();
  }
}
