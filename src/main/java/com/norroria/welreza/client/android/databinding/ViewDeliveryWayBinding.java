/*
 * Binds an already-inflated ConstraintLayout row with nine required children: a Barrier, two
 * AppCompatImageView icons and six AppCompatTextView fields. bind looks them up in a fixed order,
 * stops at the first absent id and throws with its resource name; it builds the binding only when
 * all nine are found. contentLayout is the root itself, so it needs no lookup. The class has no
 * inflate method, so callers supply the inflated view.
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

import com.norroria.welreza.client.android.R;

public final class ViewDeliveryWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view. It is held like any other child and must be present for bind
   * to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView bonusIcon;

  /**
   * Same object as rootView; bind casts the one root view for each.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView days;

  @NonNull
  public final AppCompatTextView discountBadge;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView unavailable;

  private ViewDeliveryWayBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView bonusIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView days, @NonNull AppCompatTextView discountBadge,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView unavailable) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bonusIcon = bonusIcon;
    this.contentLayout = contentLayout;
    this.days = days;
    this.discountBadge = discountBadge;
    this.infoIcon = infoIcon;
    this.oldPrice = oldPrice;
    this.price = price;
    this.productName = productName;
    this.unavailable = unavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryWayBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonusIcon;
      AppCompatImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      // The root is cast here, between the bonusIcon and days lookups. A non-ConstraintLayout root
      // that has barrier and bonusIcon therefore fails with ClassCastException rather than with a
      // missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here the ids are checked in the order days, discountBadge, infoIcon, oldPrice, price,
      // productName, unavailable. For example, a row missing only oldPrice and unavailable reports
      // oldPrice.
      id = R.id.days;
      AppCompatTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.discountBadge;
      AppCompatTextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.unavailable;
      AppCompatTextView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // All eleven constructor arguments are non-null at this point, which matches the @NonNull
      // fields.
      return new ViewDeliveryWayBinding((ConstraintLayout) rootView, barrier, bonusIcon,
          contentLayout, days, discountBadge, infoIcon, oldPrice, price, productName, unavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
