/*
 * Binds the view_base_exapandable layout into a caller-supplied parent, which becomes the
 * binding's root. inflate adds the layout's views directly to parent and then looks up the
 * expandable and header FrameLayout containers among parent's descendants. bind can also be called
 * on any view that already holds both ids.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ViewBaseExapandableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout expandableContainer;

  @NonNull
  public final FrameLayout headerContainer;

  private ViewBaseExapandableBinding(@NonNull View rootView,
      @NonNull FrameLayout expandableContainer, @NonNull FrameLayout headerContainer) {
    this.rootView = rootView;
    this.expandableContainer = expandableContainer;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseExapandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always inflated into parent, so a null parent is rejected at once, with its
    // name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why parent, not a new view, is handed to bind.
    inflater.inflate(R.layout.view_base_exapandable, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBaseExapandableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The expandable container is checked before the header container, so when both are absent
      // the message names container_expandable.
      id = R.id.container_expandable;
      FrameLayout expandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.container_header;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      return new ViewBaseExapandableBinding(rootView, expandableContainer, headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
