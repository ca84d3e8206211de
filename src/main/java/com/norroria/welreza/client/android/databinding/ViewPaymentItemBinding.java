/*
 * Binds the view_payment_item layout, a LinearLayout root with two text views, amount and text.
 * inflate builds the layout against a parent and hands the new root to bind. bind looks both
 * children up by ID and throws with the name of the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ViewPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView amount;

  @NonNull
  public final TypefaceTextView text;

  private ViewPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView amount, @NonNull TypefaceTextView text) {
    this.rootView = rootView;
    this.amount = amount;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent to generate layout
    // params for the root without adding it yet. Adding happens below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.view_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so getRoot returns the layout's own
    // LinearLayout whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewPaymentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.text;
      TypefaceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewPaymentItemBinding((LinearLayout) rootView, amount, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
