/*
 * Binds an already inflated row with a LinearLayout root and two AppCompatTextView children, a
 * title and a value. bind looks up the title and then the value by id and throws with the name of
 * the first one absent; callers must inflate the view themselves.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemE22InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its field name, this holds the text view found under R.id.title, not a resource id.
   */
  @NonNull
  public final AppCompatTextView titleRes;

  @NonNull
  public final AppCompatTextView value;

  private ListItemE22InfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleRes, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.titleRes = titleRes;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemE22InfoBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView titleRes = ViewBindings.findChildViewById(rootView, id);
      if (titleRes == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both children were found; the root cast fails with ClassCastException if the row root is
      // not a LinearLayout.
      return new ListItemE22InfoBinding((LinearLayout) rootView, titleRes, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
