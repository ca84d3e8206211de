/*
 * Binds the item_adv_banner_section layout, whose top view is itself a ViewPager2 exposed as
 * pager; with no children to look up, bind only casts the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norroria.welreza.client.android.R;

public final class ItemAdvBannerSectionBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  private ItemAdvBannerSectionBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvBannerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adv_banner_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvBannerSectionBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView, because the
    // cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 pager = (ViewPager2) rootView;
    // The same view is passed for both the root and pager, so getRoot and pager always refer to
    // one object.
    return new ItemAdvBannerSectionBinding(pager, pager);
  }
}
