/*
 * Binds the screen for a successful Rpo creation: a ConstraintLayout root with a toolbar row
 * (close icon and title text), a divider, two image banners and a main close button of type
 * ButtonView. inflate builds the tree from R.layout.fragment_successful_rpo_creation and passes it
 * to bind. bind aliases the root as container, then looks up six children by ID in a fixed order.
 * It stops at the first absent one and throws an exception that names it. Otherwise it returns a
 * holder that exposes the views through public final fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class FragmentSuccessfulRpoCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView giftBanner;

  @NonNull
  public final ButtonView mainCloseButton;

  @NonNull
  public final AppCompatImageView packageBanner;

  @NonNull
  public final AppCompatImageView toolbarCloseButton;

  @NonNull
  public final TextView toolbarTextView;

  private FragmentSuccessfulRpoCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView giftBanner, @NonNull ButtonView mainCloseButton,
      @NonNull AppCompatImageView packageBanner, @NonNull AppCompatImageView toolbarCloseButton,
      @NonNull TextView toolbarTextView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.giftBanner = giftBanner;
    this.mainCloseButton = mainCloseButton;
    this.packageBanner = packageBanner;
    this.toolbarCloseButton = toolbarCloseButton;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfulRpoCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout params match the parent. Attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_successful_rpo_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulRpoCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not searched, because the child lookup does not match the root. A root of another
      // class throws ClassCastException here, before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order divider, giftBanner, mainCloseButton, packageBanner,
      // toolbarCloseButton, toolbarTextView. If several IDs are missing, only the first in this
      // order is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.giftBanner;
      AppCompatImageView giftBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftBanner == null) {
        break missingId;
      }

      id = R.id.mainCloseButton;
      ButtonView mainCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mainCloseButton == null) {
        break missingId;
      }

      id = R.id.packageBanner;
      AppCompatImageView packageBanner = ViewBindings.findChildViewById(rootView, id);
      if (packageBanner == null) {
        break missingId;
      }

      id = R.id.toolbarCloseButton;
      AppCompatImageView toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // The root goes to the constructor twice: as rootView and, through container, as a second
      // field.
      return new FragmentSuccessfulRpoCreationBinding((ConstraintLayout) rootView, container,
          divider, giftBanner, mainCloseButton, packageBanner, toolbarCloseButton,
          toolbarTextView);
    }
    // id still holds the ID whose lookup broke out of the block, and getResourceName turns it into
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
