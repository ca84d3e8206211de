/*
 * Supplies PostOfficeMistakeEntityMapper objects with no dependencies: get() and newInstance()
 * each construct a new mapper, and create() returns the same factory every time.
 */
package ru.welreza.android.data.mapper.entity.mistake;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeMistakeEntityMapper_Factory implements Factory<PostOfficeMistakeEntityMapper> {
  @Override
  public PostOfficeMistakeEntityMapper get() {
    return newInstance();
  }

  public static PostOfficeMistakeEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeMistakeEntityMapper newInstance() {
    return new PostOfficeMistakeEntityMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built only once, when the nested class is first initialized by create(), and kept for as
     * long as the class stays loaded.
     */
    static final PostOfficeMistakeEntityMapper_Factory INSTANCE = new PostOfficeMistakeEntityMapper_Factory();
  }
}
