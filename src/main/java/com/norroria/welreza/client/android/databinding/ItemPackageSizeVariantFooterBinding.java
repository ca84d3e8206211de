/*
 * Wraps the item_package_size_variant_footer layout, whose root view is a BannerView. bind
 * null-checks and casts that root, then exposes it both through getRoot() and as banner, with no
 * child lookups.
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

public final class ItemPackageSizeVariantFooterBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  private ItemPackageSizeVariantFooterBinding(@NonNull BannerView rootView,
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
  public static ItemPackageSizeVariantFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the view to parent
    // only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_package_size_variant_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSizeVariantFooterBinding bind(@NonNull View rootView) {
    // Fails fast on null even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner is the root itself; a root of any other type throws ClassCastException.
    BannerView view = (BannerView) rootView;

    return new ItemPackageSizeVariantFooterBinding((BannerView) rootView, view);
  }
}
