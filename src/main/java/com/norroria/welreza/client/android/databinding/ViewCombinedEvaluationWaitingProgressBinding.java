/*
 * Binds the view_combined_evaluation_waiting_progress layout, a LinearLayout root holding a seek
 * bar container, an AppCompatSeekBar and an AppCompatTextView. inflate produces the root and hands
 * it to bind. bind resolves the three ids in a fixed order and either returns a binding holding
 * all of them or throws, naming the first one absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ViewCombinedEvaluationWaitingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seekBarContainer;

  /**
   * Found by the id waiting_time.
   */
  @NonNull
  public final AppCompatSeekBar waitingTime;

  /**
   * Found by the id waiting_time_queue.
   */
  @NonNull
  public final AppCompatTextView waitingTimeQueue;

  private ViewCombinedEvaluationWaitingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seekBarContainer, @NonNull AppCompatSeekBar waitingTime,
      @NonNull AppCompatTextView waitingTimeQueue) {
    this.rootView = rootView;
    this.seekBarContainer = seekBarContainer;
    this.waitingTime = waitingTime;
    this.waitingTimeQueue = waitingTimeQueue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCombinedEvaluationWaitingProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflated root, not parent, reaches bind. With
    // attachToParent false, the caller must add the view itself.
    View root = inflater.inflate(R.layout.view_combined_evaluation_waiting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCombinedEvaluationWaitingProgressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the message. If container_seek_bar is present but waiting_time and
      // waiting_time_queue are both absent, the exception names waiting_time.
      id = R.id.container_seek_bar;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.waiting_time;
      AppCompatSeekBar waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      id = R.id.waiting_time_queue;
      AppCompatTextView waitingTimeQueue = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeQueue == null) {
        break missingId;
      }

      return new ViewCombinedEvaluationWaitingProgressBinding((LinearLayout) rootView,
          seekBarContainer, waitingTime, waitingTimeQueue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
