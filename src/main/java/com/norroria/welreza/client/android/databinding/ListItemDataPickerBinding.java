/*
 * Wraps an already inflated list_item_data_picker view: a LinearLayoutCompat root with one text
 * child, dataText. There is no inflate, so the caller inflates the layout and passes the root to
 * bind. bind reports a missing dataText by its resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemDataPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dataText;

  private ListItemDataPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dataText) {
    this.rootView = rootView;
    this.dataText = dataText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dataText;
      AppCompatTextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds. A root that is not a LinearLayoutCompat fails
      // with ClassCastException.
      return new ListItemDataPickerBinding((LinearLayoutCompat) rootView, dataText);
    }
    // Only dataText is looked up, so the message here always names R.id.dataText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
