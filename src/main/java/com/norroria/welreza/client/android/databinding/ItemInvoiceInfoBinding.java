/*
 * Wraps the item_invoice_info layout: a LinearLayoutCompat root with a customs banner and a
 * payment view below it. inflate builds the tree and passes it to bind, which resolves the two
 * children in a fixed order and either returns a binding holding all three views or throws naming
 * the missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.ti.PaymentView;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemInvoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BannerView customsBanner;

  @NonNull
  public final PaymentView payment;

  private ItemInvoiceInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerView customsBanner, @NonNull PaymentView payment) {
    this.rootView = rootView;
    this.customsBanner = customsBanner;
    this.payment = payment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; the parent, if given, is
    // used for layout params and then for addView.
    View root = inflater.inflate(R.layout.item_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.customsBanner;
      // findChildViewById returns the view typed as the receiving variable, so a child of another
      // class throws ClassCastException here instead of taking the null break.
      BannerView customsBanner = ViewBindings.findChildViewById(rootView, id);
      if (customsBanner == null) {
        break missingId;
      }

      id = R.id.payment;
      PaymentView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast assumes the layout's top element
      // is a LinearLayoutCompat.
      return new ItemInvoiceInfoBinding((LinearLayoutCompat) rootView, customsBanner, payment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
