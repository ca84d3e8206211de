/*
 * Wraps a row whose root view is a BannerView. inflate builds the layout unattached, adds it to
 * parent if asked, and passes it to bind. bind checks for null and casts the root, exposing it as
 * both getRoot and banner.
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

public final class ListItemSearchTnVadCodeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView root;

  @NonNull
  public final BannerView banner;

  private ListItemSearchTnVadCodeBannerBinding(@NonNull BannerView root,
      @NonNull BannerView banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemSearchTnVadCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_tn_vad_code_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchTnVadCodeBannerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerView banner = (BannerView) rootView;

    return new ListItemSearchTnVadCodeBannerBinding((BannerView) rootView, banner);
  }
}
