/*
 * Binds a layout whose root is itself the RecyclerView, so getRoot and the list field point to the
 * same object.
 */
package ru.welreza.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.welreza.core.ui.R;

public final class ItemHorizontalListBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView list;

  private ItemHorizontalListBinding(RecyclerView rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ItemHorizontalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RecyclerView itself; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHorizontalListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both casts throw ClassCastException if the root is not a RecyclerView. No child lookup by id
    // takes place.
    return new ItemHorizontalListBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
