/*
 * Binds a list item that is a single LottieAnimationView; bind checks the root for null, casts it,
 * and stores the same view both as rootView and as statusStep.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ListItemPickingStatusStepBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView statusStep;

  private ListItemPickingStatusStepBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView statusStep) {
    this.rootView = rootView;
    this.statusStep = statusStep;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPickingStatusStepBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up by id, so the only type check is this cast, which throws
    // ClassCastException for any other view type.
    LottieAnimationView statusStep = (LottieAnimationView) rootView;

    return new ListItemPickingStatusStepBinding((LottieAnimationView) rootView, statusStep);
  }
}
