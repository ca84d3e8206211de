/*
 * Creates PostOfficeMistakeMapper objects for Dagger's Factory interface. Each get call returns a
 * new mapper from newInstance. The factory object is a shared instance, created lazily when the
 * nested holder class is first initialized by create.
 */
package ru.welreza.storage.mapper.po.storage.mistake;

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

  public static PostOfficeMistakeMapper newInstance() {
    return new PostOfficeMistakeMapper();
  }

  private static final class InstanceHolder {
    private static final PostOfficeMistakeMapper_Factory INSTANCE = new PostOfficeMistakeMapper_Factory();
  }
}
