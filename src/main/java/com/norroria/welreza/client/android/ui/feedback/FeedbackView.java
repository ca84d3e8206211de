/*
 * Callbacks that FeedbackPresenter invokes to update the feedback screen; the offline and
 * needAppEvaluation flags reach these methods unchanged from the presenter's entry points.
 */
package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface FeedbackView extends ApiCheckerView {

    void showSupportPhone(String phone);

    void showProgress(boolean show);

    void showControls(boolean visible, boolean enabled);

    void onEvaluated();

    void showThankYouMessage(boolean offline);

    void showThankYouSnackbar(boolean offline, boolean needAppEvaluation);

}
