/*
 * Dagger members injector for DeliveryEvaluationFeedbackPresenter whose injectMembers body is
 * empty, so injecting an instance assigns no fields and leaves it exactly as it was constructed.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryEvaluationFeedbackPresenter_MembersInjector implements MembersInjector<DeliveryEvaluationFeedbackPresenter> {
  @Override
  public void injectMembers(DeliveryEvaluationFeedbackPresenter instance) {
  }
}
