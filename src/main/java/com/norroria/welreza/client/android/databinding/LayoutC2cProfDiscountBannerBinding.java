/*
 * Binds a discount banner whose ConstraintLayout root holds a text button, a progress bar for that
 * button, a percent image and a title. bind is the only way to get an instance: it resolves all
 * four children by id and passes them to the private constructor, so every public field is set
 * once and never changes. If any child is missing, no binding is returned and the exception
 * carries that child's resource name.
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

public final class LayoutC2cProfDiscountBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountButton;

  /**
   * Sits beside discountButton in the same layout; this binding only exposes it and never changes
   * its visibility itself.
   */
  @NonNull
  public final ProgressBar discountButtonProgressBar;

  @NonNull
  public final AppCompatImageView percentImage;

  @NonNull
  public final AppCompatTextView title;

  private LayoutC2cProfDiscountBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountButton,
      @NonNull ProgressBar discountButtonProgressBar, @NonNull AppCompatImageView percentImage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.discountButton = discountButton;
    this.discountButtonProgressBar = discountButtonProgressBar;
    this.percentImage = percentImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cProfDiscountBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Views are checked in the order button, progress bar, image, title. A missing one stops the
    // lookup and its resource name goes into the message, e.g. "Missing required view with ID:
    // com.norroria.welreza.client.android:id/title".
    missingId: {
      id = R.id.discountButton;
      AppCompatTextView discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.discountButtonProgressBar;
      ProgressBar discountButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discountButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.percentImage;
      AppCompatImageView percentImage = ViewBindings.findChildViewById(rootView, id);
      if (percentImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new LayoutC2cProfDiscountBannerBinding((ConstraintLayout) rootView, discountButton,
          discountButtonProgressBar, percentImage, title);
    }
    // id still holds the last id tried, which is the one not found, so getResourceName turns it
    // into the package:type/entry form seen in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
