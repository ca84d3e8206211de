/*
 * Wraps the item_payment_info layout: a LinearLayoutCompat root with three BannerView children, a
 * MakingParcelView and a plain View. inflate builds the tree and hands it to bind, which resolves
 * the five children in order and returns a binding only when every one is found, otherwise
 * throwing with the first missing resource name. Two fields are named differently from the IDs
 * they come from, so the error message can name an ID that matches no field.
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
import com.norroria.welreza.client.android.ui.shared.ti.MakingParcelView;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BannerView makingParcelInfo;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View invoiceInfoView;

  @NonNull
  public final MakingParcelView makingParcel;

  @NonNull
  public final BannerView makingParcelReturningWarning;

  @NonNull
  public final BannerView makingParcelWarning;

  private ItemPaymentInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerView makingParcelInfo, @NonNull View invoiceInfoView,
      @NonNull MakingParcelView makingParcel, @NonNull BannerView makingParcelReturningWarning,
      @NonNull BannerView makingParcelWarning) {
    this.rootView = rootView;
    this.makingParcelInfo = makingParcelInfo;
    this.invoiceInfoView = invoiceInfoView;
    this.makingParcel = makingParcel;
    this.makingParcelReturningWarning = makingParcelReturningWarning;
    this.makingParcelWarning = makingParcelWarning;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually means bind always gets the layout root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The ID here is bvViewMakingParcelInfo while the field is makingParcelInfo; a missing view
      // is reported under the ID name.
      id = R.id.bvViewMakingParcelInfo;
      BannerView makingParcelInfo = ViewBindings.findChildViewById(rootView, id);
      if (makingParcelInfo == null) {
        break missingId;
      }

      // Likewise itemInvoiceInfoView feeds invoiceInfoView; being typed as View, this lookup
      // cannot fail on class, only on absence.
      id = R.id.itemInvoiceInfoView;
      View invoiceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoView == null) {
        break missingId;
      }

      id = R.id.makingParcel;
      MakingParcelView makingParcel = ViewBindings.findChildViewById(rootView, id);
      if (makingParcel == null) {
        break missingId;
      }

      id = R.id.makingParcelReturningWarning;
      BannerView makingParcelReturningWarning = ViewBindings.findChildViewById(rootView, id);
      if (makingParcelReturningWarning == null) {
        break missingId;
      }

      id = R.id.makingParcelWarning;
      BannerView makingParcelWarning = ViewBindings.findChildViewById(rootView, id);
      if (makingParcelWarning == null) {
        break missingId;
      }

      // All five children are non-null here; the root cast assumes a LinearLayoutCompat top
      // element.
      return new ItemPaymentInfoBinding((LinearLayoutCompat) rootView, makingParcelInfo,
          invoiceInfoView, makingParcel, makingParcelReturningWarning, makingParcelWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
