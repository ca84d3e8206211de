/*
 * Binds a FrameLayout root that holds two text views, one plain and one an AnimatedTextView. bind
 * looks up both by ID and throws, naming the first ID it does not find. Otherwise it returns a
 * binding that holds both views and the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedTextView;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class ListItemPoFeedbackCorrectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackCorrectionPo;

  /**
   * Looked up with R.id.thanks_for_po_correction. The lookup result is cast to AnimatedTextView,
   * so a view of another class under that ID fails on assignment.
   */
  @NonNull
  public final AnimatedTextView thanksForPoCorrection;

  private ListItemPoFeedbackCorrectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView feedbackCorrectionPo,
      @NonNull AnimatedTextView thanksForPoCorrection) {
    this.rootView = rootView;
    this.feedbackCorrectionPo = feedbackCorrectionPo;
    this.thanksForPoCorrection = thanksForPoCorrection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only below rootView. A root that itself carries one of these IDs does not satisfy the
   * lookup.
   */
  @NonNull
  public static ListItemPoFeedbackCorrectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_correction_po;
      AppCompatTextView feedbackCorrectionPo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCorrectionPo == null) {
        break missingId;
      }

      // Reached only when feedback_correction_po was found, so a missing second view is reported
      // by its own ID.
      id = R.id.thanks_for_po_correction;
      AnimatedTextView thanksForPoCorrection = ViewBindings.findChildViewById(rootView, id);
      if (thanksForPoCorrection == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ListItemPoFeedbackCorrectionBinding((FrameLayout) rootView, feedbackCorrectionPo,
          thanksForPoCorrection);
    }
    // id names whichever of the two lookups failed last, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
