/*
 * Binds the thin footer-divider layout, which has no child views to look up. Any non-null View can
 * serve as its root.
 */
package ru.welreza.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.welreza.core.ui.R;

public final class ItemFooterWithDividerThinBinding implements ViewBinding {
  private final View rootView;

  private ItemFooterWithDividerThinBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemFooterWithDividerThinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout's own root and not the
    // parent. Attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_footer_with_divider_thin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFooterWithDividerThinBinding bind(View rootView) {
    // Fails fast when given a null view, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemFooterWithDividerThinBinding(rootView);
  }
}
