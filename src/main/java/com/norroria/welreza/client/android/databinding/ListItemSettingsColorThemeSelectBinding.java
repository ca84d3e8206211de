/*
 * Binds a colour theme row by filling a default-constructed instance field by field, with
 * container pointing at the root. Each lookup runs only if the previous one succeeded. A single
 * check on selectedIcon at the end catches a failure at any step, because a skipped lookup leaves
 * every later field null.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * Binding of a colour theme row: the row itself and its title, description and selection icon.
 */
public final class ListItemSettingsColorThemeSelectBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  public ConstraintLayout container;

  @NonNull
  public AppCompatTextView title;

  @NonNull
  public AppCompatTextView description;

  @NonNull
  public AppCompatImageView selectedIcon;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The root is the clickable row, so container is the root itself. */
  @NonNull
  public static ListItemSettingsColorThemeSelectBinding bind(@NonNull View rootView) {
    ListItemSettingsColorThemeSelectBinding binding = new ListItemSettingsColorThemeSelectBinding();
    binding.root = (ConstraintLayout) rootView;
    binding.container = binding.root;
    // id is advanced only together with a lookup, so it names the first missing view. If title is
    // absent, description and selectedIcon are never searched and the message reports title.
    int id = R.id.title;
    binding.title = ViewBindings.findChildViewById(rootView, id);
    if (binding.title != null) {
      id = R.id.description;
      binding.description = ViewBindings.findChildViewById(rootView, id);
    }
    if (binding.description != null) {
      id = R.id.selectedIcon;
      binding.selectedIcon = ViewBindings.findChildViewById(rootView, id);
    }
    if (binding.selectedIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return binding;
  }
}
