/*
 * Binds the item_post_office_pickup layout to typed fields. inflate creates the layout and passes
 * the root to bind. bind looks up five children in order: the pickup button, the banner, the
 * pickup cell, the title and the work-time text. A missing view aborts with an exception naming
 * its id; otherwise the private constructor stores the root LinearLayout with those five views.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;

public final class ItemPostOfficePickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView opsBookPickupButton;

  /**
   * This field is filled from the id parcelInfoBannerView, not parcelInfoBanner. Renaming either
   * the field or the id means bind must be changed to match.
   */
  @NonNull
  public final BannerView parcelInfoBanner;

  @NonNull
  public final CellView postOfficePickup;

  @NonNull
  public final AppCompatTextView titlePickup;

  @NonNull
  public final AppCompatTextView workTimePickup;

  private ItemPostOfficePickupBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView opsBookPickupButton, @NonNull BannerView parcelInfoBanner,
      @NonNull CellView postOfficePickup, @NonNull AppCompatTextView titlePickup,
      @NonNull AppCompatTextView workTimePickup) {
    this.rootView = rootView;
    this.opsBookPickupButton = opsBookPickupButton;
    this.parcelInfoBanner = parcelInfoBanner;
    this.postOfficePickup = postOfficePickup;
    this.titlePickup = titlePickup;
    this.workTimePickup = workTimePickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostOfficePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params but attached only when
    // attachToParent is true, then bound the same way in both cases.
    View root = inflater.inflate(R.layout.item_post_office_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostOfficePickupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.opsBookPickupButton;
      ButtonView opsBookPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (opsBookPickupButton == null) {
        break missingId;
      }

      // The id name carries a View suffix that the field lacks, so a failure here reports
      // parcelInfoBannerView.
      id = R.id.parcelInfoBannerView;
      BannerView parcelInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (parcelInfoBanner == null) {
        break missingId;
      }

      id = R.id.postOfficePickup;
      CellView postOfficePickup = ViewBindings.findChildViewById(rootView, id);
      if (postOfficePickup == null) {
        break missingId;
      }

      id = R.id.titlePickup;
      AppCompatTextView titlePickup = ViewBindings.findChildViewById(rootView, id);
      if (titlePickup == null) {
        break missingId;
      }

      id = R.id.workTimePickup;
      AppCompatTextView workTimePickup = ViewBindings.findChildViewById(rootView, id);
      if (workTimePickup == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast requires a LinearLayout root, and any other root type
      // throws ClassCastException here.
      return new ItemPostOfficePickupBinding((LinearLayout) rootView, opsBookPickupButton, parcelInfoBanner, postOfficePickup, titlePickup, workTimePickup);
    }
    // id still holds whichever lookup broke out, so getResourceName turns that id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
