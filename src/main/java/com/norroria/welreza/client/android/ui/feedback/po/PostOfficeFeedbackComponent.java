/*
 * Declares the per-activity dependency graph for the post-office feedback screens. It combines the
 * activity, clipboard-watcher, image-taking and search component interfaces with three methods of
 * its own. DaggerPostOfficeFeedbackComponent implements it, and PostOfficeFeedbackActivity builds
 * one instance per activity.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackPresenter;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchComponent;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;
import com.norroria.welreza.client.android.ui.shared.view.image.TakeImageComponent;

import dagger.Component;

@PerActivity
@Component
public interface PostOfficeFeedbackComponent extends
        ActivityComponent,
        ClipboardWatcherComponent,
        TakeImageComponent,
        PostOfficeSearchComponent {

    /**
     * The implementation memoizes this presenter, so repeated calls within one activity return the
     * same object.
     */
    PostOfficeCorrectionFeedbackPresenter getPostOfficeCorrectionFeedbackPresenter();
    /**
     * Sets the evaluation fragment's navigator to a fresh instance on each call.
     */
    void injectEvaluationFeedback(PostOfficeEvaluationFeedbackFragment fragment);
    void injectCorrectionFeedback(PostOfficeCorrectionFeedbackFragment fragment);
}
