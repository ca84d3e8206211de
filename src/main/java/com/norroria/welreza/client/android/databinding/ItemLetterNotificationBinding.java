/*
 * Wraps the item_letter_notification layout, whose root is a CellView bound twice, as the root and
 * as cell; neither inflate nor bind performs any child lookup.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ItemLetterNotificationBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  @NonNull
  public final CellView cell;

  private ItemLetterNotificationBinding(@NonNull CellView rootView, @NonNull CellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating with false, so bind always receives the CellView
    // itself.
    View root = inflater.inflate(R.layout.item_letter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterNotificationBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cell and rootView refer to one object.
    CellView view = (CellView) rootView;

    return new ItemLetterNotificationBinding((CellView) rootView, view);
  }
}
