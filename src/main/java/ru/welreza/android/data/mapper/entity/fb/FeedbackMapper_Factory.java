/*
 * Supplies FeedbackMapper objects; get() forwards to newInstance(), which constructs a new mapper
 * per call, and create() returns one shared factory from InstanceHolder.
 */
package ru.welreza.android.data.mapper.entity.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackMapper_Factory implements Factory<FeedbackMapper> {
  @Override
  public FeedbackMapper get() {
    // No caching here: two get() calls yield two distinct mappers.
    return newInstance();
  }

  public static FeedbackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackMapper newInstance() {
    return new FeedbackMapper();
  }

  private static final class InstanceHolder {
    static final FeedbackMapper_Factory INSTANCE = new FeedbackMapper_Factory();
  }
}
