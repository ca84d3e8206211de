/*
 * Gives typed access to the activity_inventory_list layout: a divider, a RecyclerView, a toolbar
 * and a totalSum text view under a ConstraintLayout root. Inflating and binding are split so that
 * a root built elsewhere can also be wrapped. Every route ends in bind, which fails fast when any
 * of the four views is absent, so a returned instance has no null field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ActivityInventoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalSum;

  private ActivityInventoryListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView inventoryList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView totalSum) {
    this.rootView = rootView;
    this.divider = divider;
    this.inventoryList = inventoryList;
    this.toolbar = toolbar;
    this.totalSum = totalSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when attachToParent is true, so the explicit addView
    // below is the only place the root joins the parent; a true flag therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field is named inventoryList but is resolved from R.id.inventoryListItems, so renaming
      // the field does not change the id the layout must declare.
      id = R.id.inventoryListItems;
      RecyclerView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSum;
      AppCompatTextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      return new ActivityInventoryListBinding((ConstraintLayout) rootView, divider, inventoryList,
          toolbar, totalSum);
    }
    // Reached only through a break; id still holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
