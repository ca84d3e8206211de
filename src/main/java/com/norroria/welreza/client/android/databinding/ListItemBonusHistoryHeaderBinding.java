/*
 * Binds a header row that consists of one AppCompatTextView, exposed both as the root and as text.
 * inflate uses list_item_bonus_history_header and delegates to bind, which casts the root instead
 * of searching children.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

public final class ListItemBonusHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ListItemBonusHistoryHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bonus_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusHistoryHeaderBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so a null root would otherwise yield a holder
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header has no children to look up; the root view itself is the text. A root of any other
    // type throws ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ListItemBonusHistoryHeaderBinding((AppCompatTextView) rootView, text);
  }
}
