/*
 * Binds a LinearLayout root that holds a FrameLayout and an included sub-layout. bind finds both
 * views by ID. For the included part, it hands the found view to
 * LayoutPostOfficeListItemContentBinding.bind, so the result nests a second binding inside this
 * one.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemPostOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * A nested binding, not a view, so its children are reached through its own fields.
   */
  @NonNull
  public final LayoutPostOfficeListItemContentBinding includedContent;

  private ListItemPostOfficeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LayoutPostOfficeListItemContentBinding includedContent) {
    this.rootView = rootView;
    this.content = content;
    this.includedContent = includedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks both lookups first, and only then binds the included sub-layout, whose own checks may
   * throw separately.
   */
  @NonNull
  public static ListItemPostOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The include's ID is looked up as a plain View, because its concrete type only matters to
      // the nested binding.
      id = R.id.includePostOfficeListItemContent;
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // Any failure inside the nested bind goes past this method's labeled block, so its message
      // names IDs from the included layout instead.
      LayoutPostOfficeListItemContentBinding includedContent1 = LayoutPostOfficeListItemContentBinding.bind(includedContent);

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new ListItemPostOfficeBinding((LinearLayout) rootView, content, includedContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
