/*
 * Does nothing when called, because FeedbackPresenter declares no injectable members of its own;
 * its inherited fields are set by FeedbackPresenter_Factory.get() instead.
 */
package com.norroria.welreza.client.android.ui.feedback;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  @Override
  public void injectMembers(FeedbackPresenter instance) {
  }
}
