/*
 * Binds a list item that is a single BannerView, with no children looked up by id. bind rejects a
 * null root with a NullPointerException whose message is rootView, then casts the root to
 * BannerView, so multiplaceBanner and the root are one object. inflate builds
 * list_item_multiplace_banner detached, optionally adds it to parent, and binds it.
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

public final class ListItemMultiplaceBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView multiplaceBanner;

  private ListItemMultiplaceBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerView multiplaceBanner) {
    this.rootView = rootView;
    this.multiplaceBanner = multiplaceBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultiplaceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_multiplace_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultiplaceBannerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerView multiplaceBanner = (BannerView) rootView;

    return new ListItemMultiplaceBannerBinding((BannerView) rootView, multiplaceBanner);
  }
}
