/*
 * Binds a progress screen rooted in a ConstraintLayout, holding a ProgressBar, three
 * AppCompatTextView fields and one MaterialButton. bind looks up all five in field order, stops at
 * the first that is absent and throws one exception naming it, and otherwise builds the binding.
 * getRoot returns the root, which has no public field of its own.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norroria.welreza.client.android.R;

public final class LayoutSendingEzpProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goToRPOListBtn;

  /**
   * Bound from R.id.progressBar, unlike the message list loading binding, which finds its bar at
   * R.id.progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressDescription;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final MaterialButton sendOneMoreEzpBtn;

  private LayoutSendingEzpProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goToRPOListBtn, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressDescription, @NonNull AppCompatTextView progressTitle,
      @NonNull MaterialButton sendOneMoreEzpBtn) {
    this.rootView = rootView;
    this.goToRPOListBtn = goToRPOListBtn;
    this.progressBar = progressBar;
    this.progressDescription = progressDescription;
    this.progressTitle = progressTitle;
    this.sendOneMoreEzpBtn = sendOneMoreEzpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendingEzpProgressBinding bind(@NonNull View rootView) {
    // Holds the id being searched; if only sendOneMoreEzpBtn is absent, the first four lookups
    // succeed, id ends as R.id.sendOneMoreEzpBtn, and that name is thrown.
    int id;
    missingId: {
      id = R.id.goToRPOListBtn;
      AppCompatTextView goToRPOListBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToRPOListBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      AppCompatTextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.sendOneMoreEzpBtn;
      MaterialButton sendOneMoreEzpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOneMoreEzpBtn == null) {
        break missingId;
      }

      // All five children are non-null here, matching the NonNull fields; the root's cast to
      // ConstraintLayout is the last check.
      return new LayoutSendingEzpProgressBinding((ConstraintLayout) rootView, goToRPOListBtn,
          progressBar, progressDescription, progressTitle, sendOneMoreEzpBtn);
    }
    // Only a break reaches this line; getResourceName turns the stored int into the readable name
    // placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
