/*
 * Binds a pickup dialog layout under a LinearLayout root: a button frame, two cell views and a
 * warning banner. inflate inflates dialog_pick_up_ems and passes the root to bind. bind resolves
 * the children in a fixed order and builds the binding only when all are found, and otherwise
 * throws with the first missing resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CellView;

public final class DialogPickUpEmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgressFrame buttonProcess;

  @NonNull
  public final CellView deliveryDataAndTime;

  /**
   * The same object as rootView; bind assigns it by casting the root instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BannerView emsWarningBanner;

  @NonNull
  public final CellView postOfficeAddress;

  private DialogPickUpEmsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgressFrame buttonProcess, @NonNull CellView deliveryDataAndTime,
      @NonNull LinearLayout layout, @NonNull BannerView emsWarningBanner,
      @NonNull CellView postOfficeAddress) {
    this.rootView = rootView;
    this.buttonProcess = buttonProcess;
    this.deliveryDataAndTime = deliveryDataAndTime;
    this.layout = layout;
    this.emsWarningBanner = emsWarningBanner;
    this.postOfficeAddress = postOfficeAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickUpEmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickUpEmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_pick_up_ems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickUpEmsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it identifies which child was absent.
    int id;
    missingId: {
      id = R.id.buttonProcess;
      ButtonWithProgressFrame buttonProcess = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcess == null) {
        break missingId;
      }

      // Checked only after buttonProcess is found; a layout missing both views reports
      // buttonProcess.
      id = R.id.deliveryDataAndTime;
      CellView deliveryDataAndTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDataAndTime == null) {
        break missingId;
      }

      // Not a lookup, so it never breaks; a non-LinearLayout root throws ClassCastException here,
      // after the first two lookups succeed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.emsWarningBanner;
      BannerView emsWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (emsWarningBanner == null) {
        break missingId;
      }

      id = R.id.postOfficeAddress;
      CellView postOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeAddress == null) {
        break missingId;
      }

      return new DialogPickUpEmsBinding((LinearLayout) rootView, buttonProcess, deliveryDataAndTime,
          layout, emsWarningBanner, postOfficeAddress);
    }
    // For example, if postOfficeAddress is absent, the message names that resource in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
