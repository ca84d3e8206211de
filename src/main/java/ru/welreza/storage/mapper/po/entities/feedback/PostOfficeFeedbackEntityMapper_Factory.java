/*
 * Hands out PostOfficeFeedbackEntityMapper objects for Dagger. The factory is one shared object
 * reached through create, and each get call goes through newInstance, so callers receive a freshly
 * constructed mapper each time rather than a cached one.
 */
package ru.welreza.storage.mapper.po.entities.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeFeedbackEntityMapper_Factory implements Factory<PostOfficeFeedbackEntityMapper> {
  @Override
  public PostOfficeFeedbackEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call.
   */
  public static PostOfficeFeedbackEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeFeedbackEntityMapper newInstance() {
    return new PostOfficeFeedbackEntityMapper();
  }

  private static final class InstanceHolder {
    private static final PostOfficeFeedbackEntityMapper_Factory INSTANCE = new PostOfficeFeedbackEntityMapper_Factory();
  }
}
