/*
 * Binds the register header, a FrameLayout with one required BannerView child found by
 * R.id.bvRegisterHeader. inflate builds R.layout.list_item_tracking_register_header, attaches it
 * if asked, and calls bind. bind returns the binding or throws a NullPointerException naming the
 * absent ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListItemTrackingRegisterHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView registerBanner;

  private ListItemTrackingRegisterHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView registerBanner) {
    this.rootView = rootView;
    this.registerBanner = registerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tracking_register_header, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingRegisterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps a single exit for the failure case. With only one lookup, the ID
    // reported is always bvRegisterHeader.
    missingId: {
      id = R.id.bvRegisterHeader;
      BannerView registerBanner = ViewBindings.findChildViewById(rootView, id);
      if (registerBanner == null) {
        break missingId;
      }

      // The root is cast only after the banner is found. A non-FrameLayout root therefore fails
      // here with ClassCastException.
      return new ListItemTrackingRegisterHeaderBinding((FrameLayout) rootView, registerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
