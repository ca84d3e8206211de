/*
 * Binds a FrameLayout root to a single required status text view. bind looks the view up by id and
 * throws with its resource name when it is absent; otherwise it casts the root and builds the
 * binding, which getRoot exposes.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutMessageListItemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefaceTextView status;

  private LayoutMessageListItemTextBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListItemTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.status;
      // With only one required view, this is the only id the error message can name.
      TypefaceTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast after the lookup, so an absent status view is reported before a root of
      // another type would fail.
      return new LayoutMessageListItemTextBinding((FrameLayout) rootView, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
