/*
 * Binds the list_item_delivery_progress layout, whose root is a single IconProgressBar, so
 * rootView and progressBar hold the same object. inflate creates the view and passes it to bind,
 * which checks for null and casts.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.IconProgressBar;

public final class ListItemDeliveryProgressBinding implements ViewBinding {
  @NonNull
  private final IconProgressBar rootView;

  @NonNull
  public final IconProgressBar progressBar;

  private ListItemDeliveryProgressBinding(@NonNull IconProgressBar rootView,
      @NonNull IconProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public IconProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the progress bar itself, not parent, is returned;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_delivery_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an IconProgressBar.
    IconProgressBar progressBar = (IconProgressBar) rootView;

    return new ListItemDeliveryProgressBinding((IconProgressBar) rootView, progressBar);
  }
}
