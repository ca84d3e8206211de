/*
 * Dagger-generated injector that sets the fragment's sendEzpNavigator field from a provider.
 * injectMembers fetches a navigator and passes it to the static injectNavigator, which components
 * can also call directly.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeEvaluationFeedbackFragment_MembersInjector implements MembersInjector<PostOfficeEvaluationFeedbackFragment> {
  /**
   * Queried once per injectMembers call, so whether fragments share a navigator depends on how
   * this provider is scoped.
   */
  private final Provider<SendEzpNavigator> navigatorProvider;

  public PostOfficeEvaluationFeedbackFragment_MembersInjector(Provider<SendEzpNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostOfficeEvaluationFeedbackFragment> create(Provider<SendEzpNavigator> navigatorProvider) {
    return new PostOfficeEvaluationFeedbackFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PostOfficeEvaluationFeedbackFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

    public static void injectNavigator(PostOfficeEvaluationFeedbackFragment postOfficeEvaluationFeedbackFragment,
            SendEzpNavigator sendEzpNavigator) {
        // This is a plain field assignment, so the field must be non-private and visible within
        // this package.
        postOfficeEvaluationFeedbackFragment.sendEzpNavigator = sendEzpNavigator;
    }
}
