/*
 * Supplies PostServiceEntityMapper objects, building a new one on each get() or newInstance()
 * call, while create() returns one factory shared across callers.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostServiceEntityMapper_Factory implements Factory<PostServiceEntityMapper> {
  @Override
  public PostServiceEntityMapper get() {
    return newInstance();
  }

  public static PostServiceEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostServiceEntityMapper newInstance() {
    return new PostServiceEntityMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first reads this field, and never replaced.
     */
    static final PostServiceEntityMapper_Factory INSTANCE = new PostServiceEntityMapper_Factory();
  }
}
