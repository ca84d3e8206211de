/*
 * Binds the list_item_delivery_cancel layout, whose root is itself a ButtonView, so rootView and
 * button are one object. inflate creates the view and hands it to bind, and bind also accepts a
 * view that is already inflated.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class ListItemDeliveryCancelBinding implements ViewBinding {
  @NonNull
  private final ButtonView rootView;

  @NonNull
  public final ButtonView button;

  private ListItemDeliveryCancelBinding(@NonNull ButtonView rootView,
      @NonNull ButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, while parent still
    // shapes the layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_delivery_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryCancelBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ButtonView button = (ButtonView) rootView;

    return new ListItemDeliveryCancelBinding((ButtonView) rootView, button);
  }
}
