/*
 * Binds an already inflated list-item view tree, rooted at a ConstraintLayout, to typed fields so
 * callers avoid repeated id lookups. Callers pass in a root they inflated themselves. The static
 * bind method looks up each required child by id in a fixed order. It stops at the first child it
 * cannot find and throws with that view's resource name; otherwise it hands all views to the
 * private constructor. The root doubles as contentLayout, so both fields refer to one object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListSelectedItemWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bvPromoInfo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView discountBadge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconDone;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final LottieAnimationView lottieImageView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Only reached from bind after every lookup succeeded, so each field is non-null once
   * constructed.
   */
  private ListSelectedItemWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bvPromoInfo, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView discountBadge, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconDone, @NonNull Barrier leftBarrier,
      @NonNull LottieAnimationView lottieImageView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.bvPromoInfo = bvPromoInfo;
    this.contentLayout = contentLayout;
    this.discountBadge = discountBadge;
    this.icon = icon;
    this.iconDone = iconDone;
    this.leftBarrier = leftBarrier;
    this.lottieImageView = lottieImageView;
    this.subtitle = subtitle;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectedItemWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bvPromoInfo;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      BannerView bvPromoInfo = ViewBindings.findChildViewById(rootView, id);
      if (bvPromoInfo == null) {
        break missingId;
      }

      // The root is taken as contentLayout directly rather than looked up. The cast runs after the
      // bvPromoInfo check. A root that is not a ConstraintLayout but lacks bvPromoInfo therefore
      // reports the missing view first; if bvPromoInfo is present, the cast throws
      // ClassCastException before the later lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.discountBadge;
      AppCompatTextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconDone;
      AppCompatImageView iconDone = ViewBindings.findChildViewById(rootView, id);
      if (iconDone == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.lottieImageView;
      LottieAnimationView lottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (lottieImageView == null) {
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

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      return new ListSelectedItemWithIconBinding((ConstraintLayout) rootView, bvPromoInfo,
          contentLayout, discountBadge, icon, iconDone, leftBarrier, lottieImageView, subtitle,
          title, topBarrier);
    }
    // Reached only through a break, while id still holds the failed lookup; getResourceName
    // returns the package:type/entry form, so a missing title gives a message ending in
    // ':id/title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
