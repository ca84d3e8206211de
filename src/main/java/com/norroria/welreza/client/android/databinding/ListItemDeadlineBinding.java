/*
 * Wraps an already inflated list_item_deadline view and exposes five children under a
 * ConstraintLayout root: two text views, a RoundDottedDivider and two images. The caller inflates
 * the layout and passes the root to bind. bind finds the children in the order deadline, divider,
 * emptyCircle, imageView, label, and reports the first one absent. Two fields are looked up under
 * ids that differ from their names.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.RoundDottedDivider;

public final class ListItemDeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final RoundDottedDivider divider;

  @NonNull
  public final ImageView emptyCircle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  private ListItemDeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deadline,
      @NonNull RoundDottedDivider divider, @NonNull ImageView emptyCircle,
      @NonNull ImageView imageView, @NonNull TextView label) {
    this.rootView = rootView;
    this.deadline = deadline;
    this.divider = divider;
    this.emptyCircle = emptyCircle;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeadlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      // The divider field lives under the id divider1, not divider.
      id = R.id.divider1;
      RoundDottedDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyCircle;
      ImageView emptyCircle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCircle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The label field lives under the id textView3. Renaming the field does not change the id
      // the layout must provide.
      id = R.id.textView3;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ListItemDeadlineBinding((ConstraintLayout) rootView, deadline, divider,
          emptyCircle, imageView, label);
    }
    // For example, if divider1 is absent, the message names R.id.divider1 rather than the field
    // name divider, and emptyCircle, imageView and label are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
