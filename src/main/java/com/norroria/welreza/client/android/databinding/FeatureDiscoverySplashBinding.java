/*
 * Binds a splash view with an icon, a title, a subtitle and two text views used as actions. Only
 * bind is offered, so the caller must inflate the layout, or already hold the view, before binding
 * it. bind looks up all five children in order and throws NullPointerException naming the first
 * one not found.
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
 * There is no inflate method here, so construction always goes through bind on a view the caller
 * supplies.
 */
public final class FeatureDiscoverySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view, so it carries text and any click handling the caller sets, not
   * button-specific behaviour.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView notShowAgain;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FeatureDiscoverySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView notShowAgain, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.icon = icon;
    this.notShowAgain = notShowAgain;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this splash's tree; searching starts from it, and the view is
   * cast to ConstraintLayout.
   */
  @NonNull
  public static FeatureDiscoverySplashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so leaving the block by break leaves it naming the first
    // missing child.
    missingId: {
      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notShowAgain;
      AppCompatTextView notShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (notShowAgain == null) {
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

      // Reached only after all five lookups return non-null.
      return new FeatureDiscoverySplashBinding((ConstraintLayout) rootView, continueButton, icon,
          notShowAgain, subtitle, title);
    }
    // Converts the failing numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
