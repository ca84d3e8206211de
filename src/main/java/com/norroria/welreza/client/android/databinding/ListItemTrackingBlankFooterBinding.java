/*
 * Binds an already inflated footer row rooted at a LinearLayout. bind finds the TypefaceTextView
 * with id tracking_blank, exposes it as blankText, and builds a holder with final fields. No
 * inflate is declared, so the caller inflates the layout and passes its root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemTrackingBlankFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TypefaceTextView blankText;

  private ListItemTrackingBlankFooterBinding(@NonNull LinearLayout root,
      @NonNull TypefaceTextView blankText) {
    this.root = root;
    this.blankText = blankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTrackingBlankFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tracking_blank;
      TypefaceTextView blankText = ViewBindings.findChildViewById(rootView, id);
      if (blankText == null) {
        break missingId;
      }

      return new ListItemTrackingBlankFooterBinding((LinearLayout) rootView, blankText);
    }
    // Reached only when tracking_blank is absent. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
