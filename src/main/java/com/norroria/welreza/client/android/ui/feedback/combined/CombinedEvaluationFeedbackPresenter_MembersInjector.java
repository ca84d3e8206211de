/*
 * Has nothing to inject: the presenter's constructor takes its own dependencies, and its
 * base-class fields are filled by CombinedEvaluationFeedbackPresenter_Factory.get().
 */
package com.norroria.welreza.client.android.ui.feedback.combined;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CombinedEvaluationFeedbackPresenter_MembersInjector
    implements MembersInjector<CombinedEvaluationFeedbackPresenter> {
  @Override
  public void injectMembers(CombinedEvaluationFeedbackPresenter instance) {
  }
}
