/*
 * Binds item_tn_vad_code_search, whose root is itself a ValueCellView. The binding looks up no
 * children and holds that one view twice, as root and as cell.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ValueCellView;

public final class ItemTnVadCodeSearchBinding implements ViewBinding {
  @NonNull
  private final ValueCellView rootView;

  @NonNull
  public final ValueCellView cell;

  private ItemTnVadCodeSearchBinding(@NonNull ValueCellView rootView, @NonNull ValueCellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public ValueCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTnVadCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tn_vad_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTnVadCodeSearchBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root throws here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ValueCellView fails here with ClassCastException. After the cast, cell
    // and rootView are the same object.
    ValueCellView cell = (ValueCellView) rootView;

    return new ItemTnVadCodeSearchBinding((ValueCellView) rootView, cell);
  }
}
