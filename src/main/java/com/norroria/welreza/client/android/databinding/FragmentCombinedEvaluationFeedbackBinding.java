/*
 * Gives typed access to the fragment_combined_evaluation_feedback layout: a ButtonView, a
 * focusEater view, a PostOfficeSharedEvaluationFeedbackView and a DeliveryEvaluationFeedbackView.
 * They sit under a NestedScrollView root, which is also exposed as contentScroll. inflate builds
 * the layout and calls bind. bind resolves btnEvaluationSend, focusEater, po_shared_view and
 * ti_evaluate in that order and throws for the first one not found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.feedback.DeliveryEvaluationFeedbackView;
import com.norroria.welreza.client.android.ui.shared.feedback.PostOfficeSharedEvaluationFeedbackView;

import ru.welreza.mobileapp.widget.ButtonView;

public final class FragmentCombinedEvaluationFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonView evaluationSendButton;

  /**
   * Same instance as the root: bind assigns the cast rootView here, so contentScroll and getRoot
   * return one object.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Typed as plain View, so any view class under the focusEater id satisfies bind.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final PostOfficeSharedEvaluationFeedbackView postOfficeSharedView;

  @NonNull
  public final DeliveryEvaluationFeedbackView deliveryEvaluate;

  /**
   * Takes the root twice, as rootView and contentScroll; bind passes the same NestedScrollView for
   * both.
   */
  private FragmentCombinedEvaluationFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonView evaluationSendButton, @NonNull NestedScrollView contentScroll,
      @NonNull View focusEater, @NonNull PostOfficeSharedEvaluationFeedbackView postOfficeSharedView,
      @NonNull DeliveryEvaluationFeedbackView deliveryEvaluate) {
    this.rootView = rootView;
    this.evaluationSendButton = evaluationSendButton;
    this.contentScroll = contentScroll;
    this.focusEater = focusEater;
    this.postOfficeSharedView = postOfficeSharedView;
    this.deliveryEvaluate = deliveryEvaluate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinedEvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinedEvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is attached by the addView below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_combined_evaluation_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinedEvaluationFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEvaluationSend;
      ButtonView evaluationSendButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSendButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException after btnEvaluationSend was found and before focusEater is searched.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.po_shared_view;
      PostOfficeSharedEvaluationFeedbackView postOfficeSharedView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeSharedView == null) {
        break missingId;
      }

      id = R.id.ti_evaluate;
      // The generic lookup is cast to DeliveryEvaluationFeedbackView here. A view of another class
      // under ti_evaluate throws ClassCastException instead of reaching the null check.
      DeliveryEvaluationFeedbackView deliveryEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEvaluate == null) {
        break missingId;
      }

      return new FragmentCombinedEvaluationFeedbackBinding((NestedScrollView) rootView,
          evaluationSendButton, contentScroll, focusEater, postOfficeSharedView, deliveryEvaluate);
    }
    // If po_shared_view and ti_evaluate are both absent, the block breaks at po_shared_view and
    // only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
