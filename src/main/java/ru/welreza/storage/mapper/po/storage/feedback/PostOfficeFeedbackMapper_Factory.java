/*
 * Provides PostOfficeFeedbackMapper objects to Dagger. create returns one shared factory held in a
 * nested class, and get builds a new no-argument mapper through newInstance on every call, so
 * nothing is cached between calls.
 */
package ru.welreza.storage.mapper.po.storage.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeFeedbackMapper_Factory implements Factory<PostOfficeFeedbackMapper> {
  @Override
  public PostOfficeFeedbackMapper get() {
    return newInstance();
  }

  public static PostOfficeFeedbackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct construction path, usable without going through the factory object.
   */
  public static PostOfficeFeedbackMapper newInstance() {
    return new PostOfficeFeedbackMapper();
  }

  private static final class InstanceHolder {
    private static final PostOfficeFeedbackMapper_Factory INSTANCE = new PostOfficeFeedbackMapper_Factory();
  }
}
