/*
 * Binds a list item that is itself a BannerView, turnOnBanner, with no child lookups. inflate
 * builds list_item_notifications_turn_on_banner detached, adds it to parent when asked and passes
 * it to bind; bind rejects a null root, then casts it, so both fields hold the same view.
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

public final class ListItemNotificationsTurnOnBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView turnOnBanner;

  private ListItemNotificationsTurnOnBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerView turnOnBanner) {
    this.rootView = rootView;
    this.turnOnBanner = turnOnBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationsTurnOnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_notifications_turn_on_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationsTurnOnBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and put null in both fields, so the check fails fast with the
    // message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than BannerView throws ClassCastException here.
    BannerView turnOnBanner = (BannerView) rootView;

    return new ListItemNotificationsTurnOnBannerBinding((BannerView) rootView, turnOnBanner);
  }
}
