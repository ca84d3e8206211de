/*
 * Wraps the item_home_techbreak layout, whose root is a BannerView; the binding exposes nothing
 * but that root through getRoot, and inflate hands the new tree straight to bind.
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

public final class ItemHomeTechbreakBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  /**
   * No child fields exist, so the root is the only stored view.
   */
  private ItemHomeTechbreakBinding(@NonNull BannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTechbreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_techbreak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTechbreakBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a BannerView.
    return new ItemHomeTechbreakBinding((BannerView) rootView);
  }
}
