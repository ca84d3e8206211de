/*
 * Binds the bottom_sheet_dialog layout to typed fields for an icon, a Lottie animation, two
 * buttons, a barrier and three text views. Either inflate overload produces a ConstraintLayout
 * root and hands it to bind. bind checks the eight ids one after another and returns a binding
 * only when all are found; otherwise it throws NullPointerException naming the first missing id.
 * The fields are final, so the binding always points at the tree it was built from.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottieImageView;

  @NonNull
  public final ButtonView mainButton;

  @NonNull
  public final ButtonView secondaryButton;

  /**
   * A Barrier lays out other views and shows nothing itself, but bind still treats it as required.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * The three text fields are bound under the ids tvDescription, tvSubDescription and tvTitle, so
   * the layout ids differ from the field names.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subDescriptionText;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LottieAnimationView lottieImageView,
      @NonNull ButtonView mainButton, @NonNull ButtonView secondaryButton,
      @NonNull Barrier topBarrier, @NonNull TextView descriptionText,
      @NonNull TextView subDescriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lottieImageView = lottieImageView;
    this.mainButton = mainButton;
    this.secondaryButton = secondaryButton;
    this.topBarrier = topBarrier;
    this.descriptionText = descriptionText;
    this.subDescriptionText = subDescriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. The root gets no layout params from a parent, so
    // whoever adds it to a container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind receives the new root rather than the
    // parent. When attachToParent is true, parent must be non-null, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Eight lookups run in field order, and with several views missing only the earliest in this
    // order is reported. For example, missing both mainButton and tvTitle yields mainButton's
    // name.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottieImageView;
      LottieAnimationView lottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.mainButton;
      ButtonView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      TextView subDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogBinding((ConstraintLayout) rootView, ivIcon, lottieImageView,
          mainButton, secondaryButton, topBarrier, descriptionText, subDescriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
