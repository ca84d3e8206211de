package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.ui.chat.ChatsNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes straight into the fragment's package-private fields. The fields must stay non-private and
 * in this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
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
