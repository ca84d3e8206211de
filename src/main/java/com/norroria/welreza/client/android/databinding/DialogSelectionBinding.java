/*
 * Binds a layout whose root is itself a ConstrainedRecyclerView, so there are no child lookups and
 * no missing-ID path. inflate inflates dialog_selection and passes the root to bind, which checks
 * it for null and casts it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ConstrainedRecyclerView;

public final class DialogSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstrainedRecyclerView rootView;

  /**
   * The same object as rootView; both fields come from the one cast in bind.
   */
  @NonNull
  public final ConstrainedRecyclerView recyclerView;

  private DialogSelectionBinding(@NonNull ConstrainedRecyclerView rootView,
      @NonNull ConstrainedRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstrainedRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // with null fields; here it throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ConstrainedRecyclerView recyclerView = (ConstrainedRecyclerView) rootView;

    return new DialogSelectionBinding((ConstrainedRecyclerView) rootView, recyclerView);
  }
}
