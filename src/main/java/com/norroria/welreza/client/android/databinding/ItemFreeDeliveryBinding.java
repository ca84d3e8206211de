/*
 * Wraps the item_free_delivery layout, whose root view is the only bound view: inflate builds the
 * tree and passes it to bind, which casts the root and stores it twice, once as the root and once
 * as banner.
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

public final class ItemFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  private ItemFreeDeliveryBinding(@NonNull BannerView rootView, @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_free_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeDeliveryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    BannerView view = (BannerView) rootView;

    return new ItemFreeDeliveryBinding((BannerView) rootView, view);
  }
}
