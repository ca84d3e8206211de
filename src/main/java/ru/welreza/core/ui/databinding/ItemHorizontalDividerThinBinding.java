/*
 * Binds the thin horizontal-divider layout, which has no child views to look up. Any non-null View
 * can serve as its root.
 */
package ru.welreza.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.welreza.core.ui.R;

public final class ItemHorizontalDividerThinBinding implements ViewBinding {
  private final View rootView;

  private ItemHorizontalDividerThinBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemHorizontalDividerThinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the inflated root and not the parent.
    // The manual addView follows if requested.
    View root = inflater.inflate(R.layout.item_horizontal_divider_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHorizontalDividerThinBinding bind(View rootView) {
    if (rootView == null) {
      // Rejects a null view at once with the message "rootView".
      throw new NullPointerException("rootView");
    }
    return new ItemHorizontalDividerThinBinding(rootView);
  }
}
