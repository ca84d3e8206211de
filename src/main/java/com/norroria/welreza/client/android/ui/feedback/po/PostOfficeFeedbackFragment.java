/*
 * Base fragment for screens hosted by PostOfficeFeedbackActivity. It keeps a reference to the host
 * from onAttach until onDetach. Through final helpers it exposes the host's toolbar and its
 * finish-with-result call. It also runs initFragment once the superclass onCreate has finished.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.core.rxpm.ScreenPresentationModel;

public abstract class PostOfficeFeedbackFragment<V extends ApiCheckerView,
        P extends ApiCheckerPresenterImpl<V>, PM extends ScreenPresentationModel,
        VB extends ViewBinding> extends ApiCheckerMvpFragment<V,P,PM,VB> {
    private PostOfficeFeedbackActivity feedbackActivity;

    protected final PostOfficeFeedbackActivity getFeedbackActivity() {
        return feedbackActivity;
    }

    protected final TypefaceToolbar getToolbar() {
        return feedbackActivity.getToolbar();
    }

    protected final void forwardResult(boolean isSuccess, Boolean requestFeedback) {
        feedbackActivity.finishWithResult(isSuccess, requestFeedback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other host
        // activity.
        feedbackActivity = (PostOfficeFeedbackActivity) context;

    }

    @Override
    public void onDetach() {
        // Clearing the reference before super.onDetach means getToolbar and forwardResult throw
        // NullPointerException if they are called after detach.
        feedbackActivity = null;
        super.onDetach();
    }
}
