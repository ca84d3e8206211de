/*
 * Holds typed references to the views of the postal code edit dialog layout, so callers do not
 * repeat view lookups. Callers create it through inflate, which inflates the layout and passes the
 * root to bind. bind looks up each required child by ID and builds the instance only when every
 * child is found. The root must be a LinearLayout, because bind casts it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class DialogFragmentPostalCodeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearProgressInputView cpiName;

  @NonNull
  public final TypefaceTextView message;

  private DialogFragmentPostalCodeEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearProgressInputView cpiName, @NonNull TypefaceTextView message) {
    this.rootView = rootView;
    this.cpiName = cpiName;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPostalCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPostalCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies layout params, and attachment
    // is handled just below; when attachToParent is true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_postal_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPostalCodeEditBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so after a break it names the child that was not found.
    int id;
    // Each missing child breaks out of this labeled block to the exception below; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.cpi_name;
      ClearProgressInputView cpiName = ViewBindings.findChildViewById(rootView, id);
      if (cpiName == null) {
        break missingId;
      }

      id = R.id.message;
      TypefaceTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogFragmentPostalCodeEditBinding((LinearLayout) rootView, cpiName, message);
    }
    // For example, if message is absent, id holds R.id.message and the exception text ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
