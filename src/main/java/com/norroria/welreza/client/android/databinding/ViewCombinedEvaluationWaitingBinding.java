/*
 * Binds the view_combined_evaluation_waiting layout, a LinearLayout root with one required
 * RPRatingBar, convenience_rating. inflate builds the root, optionally attaches it to parent, and
 * passes it to bind. bind resolves the rating bar by id and returns a binding only when it is
 * present, otherwise it throws with the id's resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar;

public final class ViewCombinedEvaluationWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RPRatingBar convenienceRating;

  private ViewCombinedEvaluationWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull RPRatingBar convenienceRating) {
    this.rootView = rootView;
    this.convenienceRating = convenienceRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCombinedEvaluationWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false, so parent supplies layout
    // params. addView then attaches the root only when asked, and bind always works on the new
    // root.
    View root = inflater.inflate(R.layout.view_combined_evaluation_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCombinedEvaluationWaitingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.convenience_rating;
      RPRatingBar convenienceRating = ViewBindings.findChildViewById(rootView, id);
      if (convenienceRating == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // rating bar was found.
      return new ViewCombinedEvaluationWaitingBinding((LinearLayout) rootView, convenienceRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
