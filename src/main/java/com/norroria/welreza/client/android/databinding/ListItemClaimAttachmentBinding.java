/*
 * Binds list_item_claim_attachment, whose root is itself a CellView, so the single field cell and
 * getRoot refer to the same object. inflate builds the layout and passes the root to bind. bind
 * does no child lookups; it only checks for null and casts.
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

public final class ListItemClaimAttachmentBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  @NonNull
  public final CellView cell;

  private ListItemClaimAttachmentBinding(@NonNull CellView rootView, @NonNull CellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClaimAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_claim_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClaimAttachmentBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before the cast. A
    // non-null root that is not a CellView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CellView cell = (CellView) rootView;

    return new ListItemClaimAttachmentBinding((CellView) rootView, cell);
  }
}
