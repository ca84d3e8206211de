/*
 * Binds a list item whose root view is a BannerView, exposed both through getRoot and as
 * parcelCheckBanner. inflate builds list_item_parcel_check without attaching it, optionally adds
 * it to parent, then calls bind, which checks for null and casts the root; no child is looked up
 * by id.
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

public final class ListItemParcelCheckBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView parcelCheckBanner;

  private ListItemParcelCheckBinding(@NonNull BannerView rootView,
      @NonNull BannerView parcelCheckBanner) {
    this.rootView = rootView;
    this.parcelCheckBanner = parcelCheckBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParcelCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_parcel_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParcelCheckBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerView fails here with ClassCastException.
    BannerView parcelCheckBanner = (BannerView) rootView;

    return new ListItemParcelCheckBinding((BannerView) rootView, parcelCheckBanner);
  }
}
