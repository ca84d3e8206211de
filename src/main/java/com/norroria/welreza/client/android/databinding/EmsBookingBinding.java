/*
 * Binds the two BannerView children of the list_item_ems_booking layout, one for the booking
 * notification and one for the warning, under a LinearLayout root. Both inflate overloads end in
 * bind, which finds the notification banner first and the warning banner second. If either lookup
 * returns null, no binding is created and a NullPointerException names the missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;
import ru.welreza.mobileapp.widget.BannerView;

/**
 * The EMS booking section of a tracked item: its notification and warning banners.
 */
public final class EmsBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView emsBookingNotificationBanner;

  @NonNull
  public final BannerView emsWarningBanner;

  private EmsBookingBinding(@NonNull LinearLayout rootView, @NonNull BannerView emsBookingNotificationBanner, @NonNull BannerView emsWarningBanner) {
    this.rootView = rootView;
    this.emsBookingNotificationBanner = emsBookingNotificationBanner;
    this.emsWarningBanner = emsWarningBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ems_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsBookingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // If the notification banner is missing, the warning banner is never looked up, so the
    // exception always names the first absent view in lookup order.
    missingId: {
      id = R.id.emsBookingNotificationBanner;
      BannerView emsBookingNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (emsBookingNotificationBanner == null) {
        break missingId;
      }

      id = R.id.emsWarningBanner;
      BannerView emsWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (emsWarningBanner == null) {
        break missingId;
      }

      // Both banners are non-null here; the root cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new EmsBookingBinding((LinearLayout) rootView, emsBookingNotificationBanner, emsWarningBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
