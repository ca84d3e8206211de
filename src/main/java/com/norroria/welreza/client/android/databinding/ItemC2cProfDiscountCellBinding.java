/*
 * Binds a layout with a ConstraintLayout root holding a BannerView and two text views, discount
 * and title. Only bind is provided, so the caller supplies an inflated view. bind looks up the
 * three children in the order banner, discount, title and throws a NullPointerException naming the
 * first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemC2cProfDiscountCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, with every view already checked non-null.
   */
  private ItemC2cProfDiscountCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView banner, @NonNull AppCompatTextView discount,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.discount = discount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemC2cProfDiscountCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemC2cProfDiscountCellBinding((ConstraintLayout) rootView, banner, discount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, it never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
