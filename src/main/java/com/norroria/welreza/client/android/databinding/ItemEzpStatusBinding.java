/*
 * Binds the item_ezp_status layout, a ConstraintLayout holding a state icon and a label, to typed
 * fields. Callers either inflate the layout through the two inflate overloads or pass an existing
 * view tree to bind. Both routes end in bind, which checks the icon first and the label second,
 * and throws if either is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;

/**
 * The electronic notice status row: a state icon and its label.
 */
public final class ItemEzpStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ezpStatusStateIcon;

  @NonNull
  public final AppCompatTextView stateLabel;

  private ItemEzpStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ezpStatusStateIcon, @NonNull AppCompatTextView stateLabel) {
    this.rootView = rootView;
    this.ezpStatusStateIcon = ezpStatusStateIcon;
    this.stateLabel = stateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens
    // separately below, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.item_ezp_status, parent, false);
    // A null parent is allowed only when this flag is false, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzpStatusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order, so when both views are missing, the message names
    // ezpStatusStateIcon, the first one checked.
    missingId: {
      id = R.id.ezpStatusStateIcon;
      AppCompatImageView ezpStatusStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ezpStatusStateIcon == null) {
        break missingId;
      }

      id = R.id.stateLabel;
      AppCompatTextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemEzpStatusBinding((ConstraintLayout) rootView, ezpStatusStateIcon, stateLabel);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
