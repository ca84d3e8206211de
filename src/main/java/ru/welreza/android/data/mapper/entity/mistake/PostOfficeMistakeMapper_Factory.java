/*
 * Supplies PostOfficeMistakeMapper objects: each get() yields a fresh mapper via newInstance(),
 * while create() always returns a single factory held in InstanceHolder.
 */
package ru.welreza.android.data.mapper.entity.mistake;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeMistakeMapper_Factory implements Factory<PostOfficeMistakeMapper> {
  @Override
  public PostOfficeMistakeMapper get() {
    return newInstance();
  }

  public static PostOfficeMistakeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Public so the mapper can also be built without a factory instance; it takes no arguments
   * because the mapper needs none.
   */
  public static PostOfficeMistakeMapper newInstance() {
    return new PostOfficeMistakeMapper();
  }

  private static final class InstanceHolder {
    static final PostOfficeMistakeMapper_Factory INSTANCE = new PostOfficeMistakeMapper_Factory();
  }
}
