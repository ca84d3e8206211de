/*
 * Binds the view_post_office_shared_evaluation_feedback layout, which is inflated straight into a
 * parent so that the parent becomes the binding's root. Its children are a comment input, three
 * rating bars and a delivery-time view. bind looks each one up by ID in a fixed order and stops at
 * the first one absent. Callers then reach those views through the public fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.feedback.FeedbackDeliveryTimeView;
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar;

import ru.welreza.mobileapp.widget.InputView;

public final class ViewPostOfficeSharedEvaluationFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputView comment;

  @NonNull
  public final RPRatingBar competenceRating;

  @NonNull
  public final FeedbackDeliveryTimeView deliveryTime;

  @NonNull
  public final RPRatingBar friendlinessRating;

  @NonNull
  public final RPRatingBar tidinessRating;

  /**
   * The constructor is private and bind is its only caller in the class, so every argument has
   * already been checked for null.
   */
  private ViewPostOfficeSharedEvaluationFeedbackBinding(@NonNull View rootView,
      @NonNull InputView comment, @NonNull RPRatingBar competenceRating,
      @NonNull FeedbackDeliveryTimeView deliveryTime, @NonNull RPRatingBar friendlinessRating,
      @NonNull RPRatingBar tidinessRating) {
    this.rootView = rootView;
    this.comment = comment;
    this.competenceRating = competenceRating;
    this.deliveryTime = deliveryTime;
    this.friendlinessRating = friendlinessRating;
    this.tidinessRating = tidinessRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostOfficeSharedEvaluationFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected because the layout's views are added to it, and the parent itself
    // is what bind searches and keeps as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its return value is ignored because
    // bind works on parent.
    inflater.inflate(R.layout.view_post_office_shared_evaluation_feedback, parent);
    return ViewPostOfficeSharedEvaluationFeedbackBinding.bind(parent);
  }

  @NonNull
  public static ViewPostOfficeSharedEvaluationFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.comment;
      InputView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // The three rating bars share one type, so only their IDs (competence_rating,
      // friendliness_rating, tidiness_rating) tell them apart. A swapped ID would bind a bar to
      // the wrong field without any error.
      id = R.id.competence_rating;
      RPRatingBar competenceRating = ViewBindings.findChildViewById(rootView, id);
      if (competenceRating == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      FeedbackDeliveryTimeView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.friendliness_rating;
      RPRatingBar friendlinessRating = ViewBindings.findChildViewById(rootView, id);
      if (friendlinessRating == null) {
        break missingId;
      }

      id = R.id.tidiness_rating;
      RPRatingBar tidinessRating = ViewBindings.findChildViewById(rootView, id);
      if (tidinessRating == null) {
        break missingId;
      }

      return new ViewPostOfficeSharedEvaluationFeedbackBinding(rootView, comment, competenceRating,
          deliveryTime, friendlinessRating, tidinessRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
