/*
 * Supplies FeedbackEntityMapper objects, building a new one on each get() or newInstance() call;
 * create() returns a single factory that is made lazily and then reused.
 */
package ru.welreza.android.data.mapper.entity.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackEntityMapper_Factory implements Factory<FeedbackEntityMapper> {
  @Override
  public FeedbackEntityMapper get() {
    return newInstance();
  }

  public static FeedbackEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackEntityMapper newInstance() {
    return new FeedbackEntityMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which happens on the first create() call.
     */
    static final FeedbackEntityMapper_Factory INSTANCE = new FeedbackEntityMapper_Factory();
  }
}
