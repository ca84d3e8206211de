/*
 * Binds a FrameLayout root that holds a single text view found through R.id.feedback_evaluate_po.
 * bind either returns the binding or throws an exception naming that ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * Holds the root and one child, and offers no inflate method, so callers pass a view that is
 * already inflated.
 */
public final class ListItemPoFeedbackEvaluationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackEvaluatePo;

  private ListItemPoFeedbackEvaluationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView feedbackEvaluatePo) {
    this.rootView = rootView;
    this.feedbackEvaluatePo = feedbackEvaluatePo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block has only one lookup, so any failure here reports feedback_evaluate_po.
   */
  @NonNull
  public static ListItemPoFeedbackEvaluationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_evaluate_po;
      AppCompatTextView feedbackEvaluatePo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEvaluatePo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ListItemPoFeedbackEvaluationBinding((FrameLayout) rootView, feedbackEvaluatePo);
    }
    // Reaching this line means the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
