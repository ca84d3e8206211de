/*
 * Binds a FrameLayout root to a loading indicator image and a map pin image. bind casts the root,
 * looks both images up by id and throws, naming the first absent one. Otherwise it stores the root
 * twice: as rootView behind getRoot and as the public rootOf field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutMapPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootOf;

  @NonNull
  public final AppCompatImageView loadingIndicator;

  @NonNull
  public final AppCompatImageView mapPin;

  private LayoutMapPinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootOf,
      @NonNull AppCompatImageView loadingIndicator, @NonNull AppCompatImageView mapPin) {
    this.rootView = rootView;
    this.rootOf = rootOf;
    this.loadingIndicator = loadingIndicator;
    this.mapPin = mapPin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup.
      FrameLayout rootOf = (FrameLayout) rootView;

      id = R.id.ivLoadingIndicator;
      AppCompatImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivMapPin;
      AppCompatImageView mapPin = ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      // rootView and rootOf receive the same object, so either reference reaches the one root
      // view.
      return new LayoutMapPinBinding((FrameLayout) rootView, rootOf, loadingIndicator, mapPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
