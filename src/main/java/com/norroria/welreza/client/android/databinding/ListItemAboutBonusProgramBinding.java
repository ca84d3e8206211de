/*
 * Binds a ConstraintLayout-rooted item with two image views and two text views. inflate builds the
 * view tree from the list_item_about_bonus_program layout, optionally attaches it to the parent,
 * and hands it to bind. bind looks up each child by ID and either returns a full binding or
 * throws, naming the first ID not found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemAboutBonusProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView rightChevronIcon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ListItemAboutBonusProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView rightChevronIcon,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.rightChevronIcon = rightChevronIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutBonusProgramBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. It also makes inflate return the item's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.list_item_about_bonus_program, parent, false);
    // Attachment happens here only on request; with false the caller gets a detached root whose
    // layout params already match parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view added above stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemAboutBonusProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.rightChevronIcon;
      AppCompatImageView rightChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast fails unless the root is a
      // ConstraintLayout.
      return new ListItemAboutBonusProgramBinding((ConstraintLayout) rootView, infoIcon,
          rightChevronIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
