/*
 * Binds an about-app link list item: a ConstraintLayout root with one AppCompatTextView,
 * aboutAppText. inflate builds the item layout detached, optionally adds it to parent, and passes
 * it to bind, which finds the text view by id or throws naming the missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemLinkAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutAppText;

  private ListItemLinkAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutAppText) {
    this.rootView = rootView;
    this.aboutAppText = aboutAppText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself rather than parent, which is the
    // view bind needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.list_item_link_about_app, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkAboutAppBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.aboutAppText;
      AppCompatTextView aboutAppText = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new ListItemLinkAboutAppBinding((ConstraintLayout) rootView, aboutAppText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
