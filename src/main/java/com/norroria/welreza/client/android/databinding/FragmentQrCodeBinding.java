/*
 * Binds the QR code layout to typed fields. Its LinearLayout root holds a toolbar, a divider, an
 * image view, a shapeable image button and two EmptyView widgets. Only the three-argument inflate
 * exists here, so callers must pass a parent (or null) and the attach flag explicitly. bind
 * requires all six children, checks them in a fixed order, and stops at the first absent one with
 * a NullPointerException naming its id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.EmptyView;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView flocktory;

  @NonNull
  public final EmptyView qrCodeExpiredEmptyView;

  @NonNull
  public final ShapeableImageView qrCodeImageButton;

  @NonNull
  public final EmptyView qrCodeInfoEmptyView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentQrCodeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView flocktory, @NonNull EmptyView qrCodeExpiredEmptyView,
      @NonNull ShapeableImageView qrCodeImageButton, @NonNull EmptyView qrCodeInfoEmptyView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.flocktory = flocktory;
    this.qrCodeExpiredEmptyView = qrCodeExpiredEmptyView;
    this.qrCodeImageButton = qrCodeImageButton;
    this.qrCodeInfoEmptyView = qrCodeInfoEmptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually, so the binding is built on the inflated root
    // rather than on parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several views are absent. With both
      // divider and toolbar missing, the message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flocktory;
      AppCompatImageView flocktory = ViewBindings.findChildViewById(rootView, id);
      if (flocktory == null) {
        break missingId;
      }

      id = R.id.qrCodeExpiredEmptyView;
      EmptyView qrCodeExpiredEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredEmptyView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageButton;
      ShapeableImageView qrCodeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageButton == null) {
        break missingId;
      }

      id = R.id.qrCodeInfoEmptyView;
      EmptyView qrCodeInfoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInfoEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a LinearLayout
      // throws ClassCastException only once all children were found.
      return new FragmentQrCodeBinding((LinearLayout) rootView, divider, flocktory,
          qrCodeExpiredEmptyView, qrCodeImageButton, qrCodeInfoEmptyView, toolbar);
    }
    // Converts the stored id into its resource name, for example one ending in id/toolbar when
    // only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
