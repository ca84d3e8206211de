package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeEvaluationFeedbackFragment_MembersInjector implements MembersInjector<PostOfficeEvaluationFeedbackFragment> {
    /**
     * Writes the fragment's sendEzpNavigator field directly. That field must stay visible in this
     * package, and it is set only after the fragment exists.
     */
    public static void injectNavigator(PostOfficeEvaluationFeedbackFragment postOfficeEvaluationFeedbackFragment,
            SendEzpNavigator sendEzpNavigator) {
        postOfficeEvaluationFeedbackFragment.sendEzpNavigator = sendEzpNavigator;
    }
}
