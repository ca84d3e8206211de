/*
 * Produces PostOfficeMistakeEntityMapper objects via Dagger's Factory contract. get delegates to
 * newInstance, which builds a new mapper with no dependencies on each call. The factory itself is
 * shared, built once in the nested holder on first use of create.
 */
package ru.welreza.storage.mapper.po.entities.mistake;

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
    private static final PostOfficeMistakeEntityMapper_Factory INSTANCE = new PostOfficeMistakeEntityMapper_Factory();
  }
}
