/*
 * Binds a ConstraintLayout root that holds a CellView title and an amount TextView. bind looks
 * each one up by ID and fails on the first one absent. No inflate method is declared, so callers
 * must supply an already inflated root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ViewPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CellView paymentTitle;

  /**
   * The constructor takes paymentTitle before amount, matching the lookup order in bind.
   */
  private ViewPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellView paymentTitle, @NonNull TextView amount) {
    this.rootView = rootView;
    this.paymentTitle = paymentTitle;
    this.amount = amount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cvPaymentTitle;
      CellView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The amount field comes from the tv_amount ID and paymentTitle from cvPaymentTitle.
      // Renaming either ID in the layout makes bind throw.
      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new ViewPaymentInfoBinding((ConstraintLayout) rootView, paymentTitle, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
