/*
 * Binds the view_making_parcel_item layout, a ConstraintLayout root with three TypefaceTextView
 * children and one AppCompatImageView. inflate creates the root, attaches it to parent only on
 * request, and passes it to bind. bind finds amount, the action icon, subtext and text by id in
 * that order, and throws with the resource name of the first id absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ViewMakingParcelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView amount;

  /**
   * Looked up by the id makingParcelIconAction, which is the name a missing-view message shows.
   */
  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TypefaceTextView subtext;

  @NonNull
  public final TypefaceTextView text;

  private ViewMakingParcelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView amount, @NonNull AppCompatImageView actionIcon,
      @NonNull TypefaceTextView subtext, @NonNull TypefaceTextView text) {
    this.rootView = rootView;
    this.amount = amount;
    this.actionIcon = actionIcon;
    this.subtext = subtext;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakingParcelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. addView attaches the root afterwards when asked, so
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.view_making_parcel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMakingParcelItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // If amount is present but this icon and text are both absent, the message names
      // makingParcelIconAction, since it is the first failure.
      id = R.id.makingParcelIconAction;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.subtext;
      TypefaceTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      TypefaceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // every child was found.
      return new ViewMakingParcelItemBinding((ConstraintLayout) rootView, amount, actionIcon,
          subtext, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
