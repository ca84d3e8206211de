/*
 * Binds the making-parcel tracking row: a LinearLayout root holding an info banner, a
 * MakingParcelView, a payment agreement text, and buttons to cancel payment and share a payment
 * link. inflate creates R.layout.list_item_tracking_making_parcel and delegates to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The fields are final and are set once by the private constructor.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.ti.MakingParcelView;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;

public final class ListItemTrackingMakingParcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView parcelInfoBanner;

  @NonNull
  public final ButtonView cancelPaymentButton;

  @NonNull
  public final MakingParcelView makingParcelView;

  @NonNull
  public final TextView paymentAgreementView;

  @NonNull
  public final ButtonView sharePaymentLinkButton;

  private ListItemTrackingMakingParcelBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView parcelInfoBanner, @NonNull ButtonView cancelPaymentButton,
      @NonNull MakingParcelView makingParcelView, @NonNull TextView paymentAgreementView,
      @NonNull ButtonView sharePaymentLinkButton) {
    this.rootView = rootView;
    this.parcelInfoBanner = parcelInfoBanner;
    this.cancelPaymentButton = cancelPaymentButton;
    this.makingParcelView = makingParcelView;
    this.paymentAgreementView = paymentAgreementView;
    this.sharePaymentLinkButton = sharePaymentLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingMakingParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tracking_making_parcel, parent, false);
    // Passing attachToParent true with a null parent fails on addView, so supply a parent whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingMakingParcelBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. The first null among bvViewMakingParcelInfo,
    // cancelPayment, makingParcel, paymentAgreement and sharePaymentLink is the one reported.
    missingId: {
      id = R.id.bvViewMakingParcelInfo;
      BannerView parcelInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (parcelInfoBanner == null) {
        break missingId;
      }

      id = R.id.cancelPayment;
      ButtonView cancelPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentButton == null) {
        break missingId;
      }

      id = R.id.makingParcel;
      MakingParcelView makingParcelView = ViewBindings.findChildViewById(rootView, id);
      if (makingParcelView == null) {
        break missingId;
      }

      id = R.id.paymentAgreement;
      // paymentAgreement is bound as a plain TextView, so callers get only the framework TextView
      // API for it.
      TextView paymentAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementView == null) {
        break missingId;
      }

      id = R.id.sharePaymentLink;
      ButtonView sharePaymentLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (sharePaymentLinkButton == null) {
        break missingId;
      }

      // Reached only after all five children resolve. The cast then requires the root to be a
      // LinearLayout.
      return new ListItemTrackingMakingParcelBinding((LinearLayout) rootView, parcelInfoBanner,
          cancelPaymentButton, makingParcelView, paymentAgreementView, sharePaymentLinkButton);
    }
    // For instance, a layout lacking R.id.paymentAgreement passes the first three lookups and
    // produces a message ending in id/paymentAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
