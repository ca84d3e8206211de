/*
 * Dagger-generated members injector for the correction presenter; it declares no field injections
 * of its own, so injectMembers leaves the instance unchanged.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PostOfficeCorrectionFeedbackPresenter_MembersInjector implements MembersInjector<PostOfficeCorrectionFeedbackPresenter> {
  @Override
  public void injectMembers(PostOfficeCorrectionFeedbackPresenter instance) {
  }
}
