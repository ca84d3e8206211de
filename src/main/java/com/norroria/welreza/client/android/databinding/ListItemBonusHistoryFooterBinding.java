/*
 * Binds a footer row that is a bare FrameLayout with no referenced children. inflate builds it
 * from list_item_bonus_history_footer, and bind only checks and casts the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

public final class ListItemBonusHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemBonusHistoryFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bonus_history_footer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusHistoryFooterBinding bind(@NonNull View rootView) {
    // The cast below would pass null through, so without this check getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemBonusHistoryFooterBinding((FrameLayout) rootView);
  }
}
