/*
 * Starts the feedback-related screens from the activity held by the base navigator. Each method
 * fetches that activity and does nothing if it is null, so calls made after the activity is gone
 * are dropped silently. Claims and delivery evaluation are started plainly. Post-office
 * correction, post-office evaluation and combined evaluation are started for a result with a
 * request code supplied by the caller, which the caller's onActivityResult must recognise.
 */
package com.norroria.welreza.client.android.ui.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.view.BaseNavigator;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen;
import com.norroria.welreza.client.android.ui.feedback.combined.CombinedEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;

/**
 * Marked with the per-activity scope; the feedback component wraps its provider in DoubleCheck,
 * giving one navigator per component.
 */
@PerActivity
public final class FeedbackNavigator extends BaseNavigator {
    public FeedbackNavigator(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void openClaims() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(AppActivity.createIntent(activity, ClaimsScreen.Companion.getContract()));
        }
    }

    /**
     * Launched through ActivityCompat with an empty options Bundle; the intent receives the id,
     * the type and a fixed true flag.
     */
    public void openCombinedEvaluation(String id, int type, View view, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityCompat.startActivityForResult(activity, CombinedEvaluationFeedbackActivity.newIntent(activity, id, type, true), requestCode, new Bundle());
        }
    }

    public void openDeliveryEvaluation() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(DeliveryEvaluationFeedbackActivity.newIntent(getActivity()));
        }
    }

    public void openPoCorrection(PostOfficeDetailsViewModel postOfficeDetailsViewModel, int requestCode) {
        Activity activity = getActivity();
        if (activity != null) {
            // With an office, the correction screen gets the whole details model; with null it
            // opens without one, as FeedbackFragment does with request code 2.
            activity.startActivityForResult(postOfficeDetailsViewModel != null ? PostOfficeCorrectionFeedbackActivity.createIntentWithOffice(activity, postOfficeDetailsViewModel) : PostOfficeCorrectionFeedbackActivity.createIntent(activity), requestCode);
        }
    }

    public void openPoEvaluation(PostOfficeDetailsViewModel postOfficeDetailsViewModel, int requestCode) {
        Activity activity = getActivity();
        if (activity != null) {
            // Only the office view model inside the details is passed on, and only when the
            // details are non-null.
            activity.startActivityForResult(postOfficeDetailsViewModel != null ? PostOfficeEvaluationFeedbackActivity.newIntentWithPostOffice(activity, postOfficeDetailsViewModel.getOfficeViewModel()) : PostOfficeEvaluationFeedbackActivity.newIntent(activity), requestCode);
        }
    }
}
