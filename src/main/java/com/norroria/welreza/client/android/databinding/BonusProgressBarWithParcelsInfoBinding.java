/*
 * Binds a ConstraintLayout view tree holding two text views, a guideline and a circular progress
 * indicator to typed fields. There is no inflate here, so callers must already have the view and
 * pass it to bind. bind looks up the four children by id and returns the binding, or throws
 * NullPointerException with the name of the first child it cannot find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norroria.welreza.client.android.R;

public final class BonusProgressBarWithParcelsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentParcelsText;

  /**
   * A Guideline only positions other views, yet it is still required: if the tree lacks
   * R.id.guideline, bind throws instead of returning a binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView parcelsToSendText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private BonusProgressBarWithParcelsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentParcelsText, @NonNull Guideline guideline,
      @NonNull AppCompatTextView parcelsToSendText,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.currentParcelsText = currentParcelsText;
    this.guideline = guideline;
    this.parcelsToSendText = parcelsToSendText;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusProgressBarWithParcelsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.currentParcels;
      AppCompatTextView currentParcelsText = ViewBindings.findChildViewById(rootView, id);
      if (currentParcelsText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.parcelsToSend;
      AppCompatTextView parcelsToSendText = ViewBindings.findChildViewById(rootView, id);
      if (parcelsToSendText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new BonusProgressBarWithParcelsInfoBinding((ConstraintLayout) rootView,
          currentParcelsText, guideline, parcelsToSendText, progressIndicator);
    }
    // id holds whichever lookup failed. For example, a tree that has currentParcels but lacks
    // guideline reports guideline's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
