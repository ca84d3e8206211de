/*
 * Holds typed references to a CellView with id payment and an AppCompatTextView with id price,
 * both found under a ConstraintLayout root. The constructor is private, so an instance comes only
 * from bind, which looks up both views in turn and either returns a complete binding or throws.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ItemWithPriceWithCellViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it with the same View it searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellView payment;

  @NonNull
  public final AppCompatTextView price;

  private ItemWithPriceWithCellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellView payment, @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.payment = payment;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both views are required, and payment is checked before price, so if both are absent the
   * NullPointerException names payment.
   */
  @NonNull
  public static ItemWithPriceWithCellViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.payment;
      CellView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // children were found.
      return new ItemWithPriceWithCellViewBinding((ConstraintLayout) rootView, payment, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
