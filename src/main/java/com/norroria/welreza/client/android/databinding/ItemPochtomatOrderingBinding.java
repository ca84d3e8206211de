/*
 * Wraps the item_pochtomat_ordering layout, whose root view is itself the ButtonView, so no child
 * lookups are needed. inflate builds the layout and hands its root to bind, which casts it and
 * stores the same object as both rootView and button.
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

public final class ItemPochtomatOrderingBinding implements ViewBinding {
  @NonNull
  private final ButtonView rootView;

  @NonNull
  public final ButtonView button;

  private ItemPochtomatOrderingBinding(@NonNull ButtonView rootView, @NonNull ButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPochtomatOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pochtomat_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPochtomatOrderingBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit null check takes the place of the missing-id error the
    // other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ButtonView throws ClassCastException here. Afterwards button and
    // getRoot return the same object.
    ButtonView button = (ButtonView) rootView;

    return new ItemPochtomatOrderingBinding((ButtonView) rootView, button);
  }
}
