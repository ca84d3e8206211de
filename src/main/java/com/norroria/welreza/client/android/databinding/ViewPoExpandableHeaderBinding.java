/*
 * Binds the view_po_expandable_header layout, a ConstraintLayout root holding an icon image, an
 * arrow image and a header text view. inflate builds the root against a parent and may attach it,
 * then calls bind. bind looks up the three children by ID and fails on the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ViewPoExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Arguments arrive as icon, arrow, header, which is the lookup order in bind. The fields are
   * assigned in a different order, which has no effect.
   */
  private ViewPoExpandableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView arrow,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so the caller decides through attachToParent.
    View root = inflater.inflate(R.layout.view_po_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoExpandableHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The iv ID fills icon and iv_arrow fills arrow. Swapping the two in the constructor call
      // would swap which image each field refers to.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ViewPoExpandableHeaderBinding((ConstraintLayout) rootView, iv, ivArrow, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
