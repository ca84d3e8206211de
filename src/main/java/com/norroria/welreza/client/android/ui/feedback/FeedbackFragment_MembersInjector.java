/*
 * Sets the three navigator fields of FeedbackFragment from providers. injectMembers reads each
 * provider once per call and assigns the result. The static inject methods each do a single plain
 * field write, and the feedback component calls them directly, bypassing this class's providers.
 * The fields are package-private, which lets these helpers write them from outside the fragment.
 */
package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.ui.chat.ChatsNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ChatsNavigator> chatsNavigatorProvider;

  private final Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  private final Provider<FeedbackNavigator> feedbackNavigatorProvider;

  public FeedbackFragment_MembersInjector(Provider<ChatsNavigator> chatsNavigatorProvider, Provider<ExternalAppNavigator> externalAppNavigatorProvider, Provider<FeedbackNavigator> feedbackNavigatorProvider) {
    this.chatsNavigatorProvider = chatsNavigatorProvider;
    this.externalAppNavigatorProvider = externalAppNavigatorProvider;
    this.feedbackNavigatorProvider = feedbackNavigatorProvider;
  }

  /**
   * Factory method taking the providers in the constructor's parameter order.
   */
  public static MembersInjector<FeedbackFragment> create(Provider<ChatsNavigator> chatsNavigatorProvider, Provider<ExternalAppNavigator> externalAppNavigatorProvider, Provider<FeedbackNavigator> feedbackNavigatorProvider) {
    return new FeedbackFragment_MembersInjector(chatsNavigatorProvider, externalAppNavigatorProvider, feedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The three assignments are independent, so their order only decides the order in which the
    // providers are asked.
    injectChatsNavigator(instance, chatsNavigatorProvider.get());
    injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
    injectFeedbackNavigator(instance, feedbackNavigatorProvider.get());
  }

    /**
     * There is no null check: whatever the caller passes, including null, is stored.
     */
    public static void injectChatsNavigator(FeedbackFragment feedbackFragment, ChatsNavigator chatsNavigator) {
        feedbackFragment.chatsNavigator = chatsNavigator;
    }

    public static void injectExternalAppNavigator(FeedbackFragment feedbackFragment, ExternalAppNavigator externalAppNavigator) {
        feedbackFragment.externalAppNavigator = externalAppNavigator;
    }

    public static void injectFeedbackNavigator(FeedbackFragment feedbackFragment, FeedbackNavigator feedbackNavigator) {
        feedbackFragment.feedbackNavigator = feedbackNavigator;
    }
}
