/*
 * Supplies DynamicEvaluationFeedbackMapper instances, which need no dependencies. create returns
 * one shared factory held in a lazily loaded holder class, while get() and newInstance build a new
 * mapper on every call.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicEvaluationFeedbackMapper_Factory implements Factory<DynamicEvaluationFeedbackMapper> {
  @Override
  public DynamicEvaluationFeedbackMapper get() {
    return newInstance();
  }

  public static DynamicEvaluationFeedbackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicEvaluationFeedbackMapper newInstance() {
    return new DynamicEvaluationFeedbackMapper();
  }

  /**
   * Class loading delays and serializes creation of the single factory, so no explicit locking is
   * needed.
   */
  private static final class InstanceHolder {
    static final DynamicEvaluationFeedbackMapper_Factory INSTANCE = new DynamicEvaluationFeedbackMapper_Factory();
  }
}
