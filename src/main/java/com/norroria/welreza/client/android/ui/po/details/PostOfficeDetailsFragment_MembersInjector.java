/*
 * Fills four fields of a PostOfficeDetailsFragment: the post-office navigator, the external-app
 * navigator, the feedback navigator and the crash reporting manager. injectMembers draws one value
 * from each stored provider and passes it to the matching static inject method, which simply
 * assigns the field. The static methods also let a component that already holds the values set the
 * fields without going through providers. The fields are written in a fixed order, and no value is
 * checked for null here.
 */
package com.norroria.welreza.client.android.ui.po.details;

import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeDetailsFragment_MembersInjector implements MembersInjector<PostOfficeDetailsFragment> {
  private final Provider<PostOfficeNavigator> postOfficeNavigatorProvider;
  private final Provider<ExternalAppNavigator> externalAppNavigatorProvider;
  private final Provider<FeedbackNavigator> feedbackNavigatorProvider;
  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public PostOfficeDetailsFragment_MembersInjector(Provider<PostOfficeNavigator> postOfficeNavigatorProvider, Provider<ExternalAppNavigator> externalAppNavigatorProvider, Provider<FeedbackNavigator> feedbackNavigatorProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.postOfficeNavigatorProvider = postOfficeNavigatorProvider;
    this.externalAppNavigatorProvider = externalAppNavigatorProvider;
    this.feedbackNavigatorProvider = feedbackNavigatorProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  public static MembersInjector<PostOfficeDetailsFragment> create(Provider<PostOfficeNavigator> postOfficeNavigatorProvider, Provider<ExternalAppNavigator> externalAppNavigatorProvider, Provider<FeedbackNavigator> feedbackNavigatorProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new PostOfficeDetailsFragment_MembersInjector(postOfficeNavigatorProvider, externalAppNavigatorProvider, feedbackNavigatorProvider, crashlyticsManagerProvider);
  }

  @Override
  public void injectMembers(PostOfficeDetailsFragment instance) {
    // Each provider is asked once per injectMembers call. Injecting the same fragment twice
    // replaces all four fields with whatever the providers return the second time.
    injectPostOfficeNavigator(instance, postOfficeNavigatorProvider.get());
    injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
    injectFeedbackNavigator(instance, feedbackNavigatorProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
  }

  /**
   * The annotation names the field that is written. The body assigns it directly, which is why the
   * field must be visible within the package.
   */
  @InjectedFieldSignature("com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment.postOfficeNavigator")
  public static void injectPostOfficeNavigator(PostOfficeDetailsFragment instance, PostOfficeNavigator postOfficeNavigator) {
    instance.postOfficeNavigator = postOfficeNavigator;
  }

  @InjectedFieldSignature("com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment.externalAppNavigator")
  public static void injectExternalAppNavigator(PostOfficeDetailsFragment instance, ExternalAppNavigator externalAppNavigator) {
    instance.externalAppNavigator = externalAppNavigator;
  }

  @InjectedFieldSignature("com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment.feedbackNavigator")
  public static void injectFeedbackNavigator(PostOfficeDetailsFragment instance, FeedbackNavigator feedbackNavigator) {
    instance.feedbackNavigator = feedbackNavigator;
  }

  @InjectedFieldSignature("com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment.crashlyticsManager")
  public static void injectCrashlyticsManager(PostOfficeDetailsFragment instance, CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }
}
