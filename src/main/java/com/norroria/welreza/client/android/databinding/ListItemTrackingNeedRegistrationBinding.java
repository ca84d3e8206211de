/*
 * Binds the need-registration row, whose root is itself a BannerView, so no child lookup is
 * needed. inflate creates R.layout.list_item_tracking_need_registration and passes it to bind.
 * bind casts the root and stores it twice, once as the root and once as banner.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListItemTrackingNeedRegistrationBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  /**
   * Refers to the same BannerView as rootView; there is no separate child view.
   */
  @NonNull
  public final BannerView banner;

  private ListItemTrackingNeedRegistrationBinding(@NonNull BannerView rootView,
      @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingNeedRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tracking_need_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingNeedRegistrationBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding a
    // null root. The exception message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than BannerView throws ClassCastException here.
    BannerView view = (BannerView) rootView;
    return new ListItemTrackingNeedRegistrationBinding((BannerView) rootView, view);
  }
}
