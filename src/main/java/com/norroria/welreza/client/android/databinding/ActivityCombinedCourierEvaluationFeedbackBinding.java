/*
 * Binds the activity_combined_courier_evaluation_feedback layout: an app bar, a RecyclerView of
 * questions and a send button inside a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves the three children by id in order and returns the binding, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

public final class ActivityCombinedCourierEvaluationFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBar appBar;

  public final RecyclerView recyclerQuestion;

  /**
   * Looked up under sendFeedbackBtn, so the id the layout must declare differs from this field's
   * name.
   */
  public final ButtonWithProgressFrame sendFeedbackButton;

  private ActivityCombinedCourierEvaluationFeedbackBinding(ConstraintLayout rootView,
      AppBar appBar, RecyclerView recyclerQuestion,
      ButtonWithProgressFrame sendFeedbackButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerQuestion = recyclerQuestion;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCombinedCourierEvaluationFeedbackBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCombinedCourierEvaluationFeedbackBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below, so the returned binding wraps
    // the inflated root even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combined_courier_evaluation_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCombinedCourierEvaluationFeedbackBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // The id is appbar in lower case. A layout that declares appBar instead resolves to a
      // different R.id constant and would be reported as missing.
      id = R.id.appbar;
      AppBar appBar = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerQuestion;
      RecyclerView recyclerQuestion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = R.id.sendFeedbackBtn;
      ButtonWithProgressFrame sendFeedbackButton = (ButtonWithProgressFrame) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast assumes a
      // ConstraintLayout.
      return new ActivityCombinedCourierEvaluationFeedbackBinding((ConstraintLayout) rootView, appBar,
          recyclerQuestion, sendFeedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
