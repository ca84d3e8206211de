/*
 * Binds the thin header-divider layout. Its root must be a LinearLayout that contains a child with
 * the header id. inflate uses the same inflate-then-maybe-add steps as the other item bindings.
 */
package ru.welreza.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.core.ui.R;

public final class ItemHeaderWithDividerThinBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView header;

  private ItemHeaderWithDividerThinBinding(LinearLayout rootView,
      AppCompatTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderWithDividerThinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_with_divider_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderWithDividerThinBinding bind(View rootView) {
    int id;
    // This labeled block handles a failed lookup by breaking out to the error path. A successful
    // lookup returns from inside the block.
    missingId: {
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemHeaderWithDividerThinBinding((LinearLayout) rootView, header);
    }
    // Turns the numeric id into its full resource name, so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
