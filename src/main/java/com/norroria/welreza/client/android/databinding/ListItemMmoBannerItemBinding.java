/*
 * Binds a list item whose ConstraintLayout root contains one BannerView, mmoBanner. inflate builds
 * list_item_mmo_banner_item without attaching it, adds it to parent when attachToParent is true,
 * and returns bind's result; bind finds mmo_banner by id and throws with that resource name when
 * it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListItemMmoBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView mmoBanner;

  private ListItemMmoBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView mmoBanner) {
    this.rootView = rootView;
    this.mmoBanner = mmoBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMmoBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the inflated root instead of parent, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_mmo_banner_item, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMmoBannerItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.mmo_banner;
      BannerView mmoBanner = ViewBindings.findChildViewById(rootView, id);
      if (mmoBanner == null) {
        break missingId;
      }

      // A ClassCastException arises here, not a missing-view error, when the root is not a
      // ConstraintLayout.
      return new ListItemMmoBannerItemBinding((ConstraintLayout) rootView, mmoBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
