/*
 * Binds item_tn_vad_code_history, a LinearLayout wrapping a single CellView. inflate builds the
 * layout and then calls bind, which looks that cell up by id and throws with its resource name if
 * it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ItemTnVadCodeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView tnVadCodeHistoryCell;

  /**
   * Private; reached only from bind once the cell has been found.
   */
  private ItemTnVadCodeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CellView tnVadCodeHistoryCell) {
    this.rootView = rootView;
    this.tnVadCodeHistoryCell = tnVadCodeHistoryCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTnVadCodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tn_vad_code_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTnVadCodeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tnVadCodeHistoryCell;
      CellView tnVadCodeHistoryCell = ViewBindings.findChildViewById(rootView, id);
      if (tnVadCodeHistoryCell == null) {
        break missingId;
      }

      // Cast after the lookup, so a non-LinearLayout root throws ClassCastException.
      return new ItemTnVadCodeHistoryBinding((LinearLayout) rootView, tnVadCodeHistoryCell);
    }
    // The only id that can be reported here is R.id.tnVadCodeHistoryCell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
