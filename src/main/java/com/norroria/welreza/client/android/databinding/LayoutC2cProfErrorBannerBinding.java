/*
 * Binds an error banner on a ConstraintLayout root with a percent image, a refresh text button and
 * its progress bar, a subtitle and a title. Instances come only from bind, which looks up the five
 * children in field order and builds the binding from them in one step. A lookup that returns null
 * stops the search, and the NullPointerException names the resource of that first missing child.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutC2cProfErrorBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView percentImage;

  @NonNull
  public final AppCompatTextView refreshButton;

  /**
   * Exposed together with refreshButton, but nothing here links the two, so any switching between
   * them is done by code that holds the binding.
   */
  @NonNull
  public final ProgressBar refreshButtonProgressBar;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private LayoutC2cProfErrorBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView percentImage, @NonNull AppCompatTextView refreshButton,
      @NonNull ProgressBar refreshButtonProgressBar, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.percentImage = percentImage;
    this.refreshButton = refreshButton;
    this.refreshButtonProgressBar = refreshButtonProgressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cProfErrorBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The five lookups run in order. If, for example, subtitle and title are both absent, the
      // message names subtitle because the block breaks on the first null.
      id = R.id.percentImage;
      AppCompatImageView percentImage = ViewBindings.findChildViewById(rootView, id);
      if (percentImage == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      AppCompatTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshButtonProgressBar;
      ProgressBar refreshButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonProgressBar == null) {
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

      // The root cast comes after the lookups, so a root of the wrong type throws
      // ClassCastException only when all five ids exist.
      return new LayoutC2cProfErrorBannerBinding((ConstraintLayout) rootView, percentImage,
          refreshButton, refreshButtonProgressBar, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
