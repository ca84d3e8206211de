/*
 * Wraps the item_rating layout, whose root is itself a BannerView. bind casts that root and stores
 * it as both rootView and ratingBanner, so no child lookups take place.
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

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView ratingBanner;

  private ItemRatingBinding(@NonNull BannerView rootView, @NonNull BannerView ratingBanner) {
    this.rootView = rootView;
    this.ratingBanner = ratingBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so this null check is the only early error path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. ratingBanner and getRoot then return the
    // same object.
    BannerView ratingBanner = (BannerView) rootView;

    return new ItemRatingBinding((BannerView) rootView, ratingBanner);
  }
}
