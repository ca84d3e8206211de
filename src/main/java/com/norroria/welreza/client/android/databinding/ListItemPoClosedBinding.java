/*
 * Binds an already inflated list_item layout whose root is a LinearLayout, and exposes a banner, a
 * container, four text views and a spacer view as typed fields. bind is the only factory. It
 * checks the children one at a time and stops at the first missing one, throwing an exception that
 * names its ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import ru.welreza.mobileapp.widget.BannerView;

/**
 * No inflate method exists here, so callers must inflate the layout themselves and pass the root
 * to bind.
 */
public final class ListItemPoClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.bvPoClosedTitle, so the field name and the layout ID differ.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final LinearLayoutCompat containerNearestOffice;

  @NonNull
  public final TypefaceTextView header;

  @NonNull
  public final TypefaceTextView street;

  @NonNull
  public final TypefaceTextView time;

  @NonNull
  public final TypefaceTextView workingHours;

  /**
   * A plain View with no specific type, found by ID only through R.id.vTopMarginClosedInfo.
   */
  @NonNull
  public final View topMarginClosedInfo;

  private ListItemPoClosedBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull LinearLayoutCompat containerNearestOffice, @NonNull TypefaceTextView header,
      @NonNull TypefaceTextView street, @NonNull TypefaceTextView time,
      @NonNull TypefaceTextView workingHours, @NonNull View topMarginClosedInfo) {
    this.rootView = rootView;
    this.banner = banner;
    this.containerNearestOffice = containerNearestOffice;
    this.header = header;
    this.street = street;
    this.time = time;
    this.workingHours = workingHours;
    this.topMarginClosedInfo = topMarginClosedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up seven children below rootView in the order of the fields. If any lookup returns null,
   * control jumps past the return to the error path.
   */
  @NonNull
  public static ListItemPoClosedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bvPoClosedTitle;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The layout IDs here use snake_case, while the fields use camelCase. For example,
      // container_nearest_office maps to containerNearestOffice.
      id = R.id.container_nearest_office;
      LinearLayoutCompat containerNearestOffice = ViewBindings.findChildViewById(rootView, id);
      if (containerNearestOffice == null) {
        break missingId;
      }

      // header, street, time and workingHours come from the tv_-prefixed IDs, with the prefix
      // dropped in the field names.
      id = R.id.tv_header;
      TypefaceTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TypefaceTextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TypefaceTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_working_hours;
      TypefaceTextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      id = R.id.vTopMarginClosedInfo;
      View topMarginClosedInfo = ViewBindings.findChildViewById(rootView, id);
      if (topMarginClosedInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the child
      // lookups have succeeded.
      return new ListItemPoClosedBinding((LinearLayout) rootView, banner, containerNearestOffice,
          header, street, time, workingHours, topMarginClosedInfo);
    }
    // id still holds the last ID tried. If tv_time is missing, for example, the message ends with
    // the resource name of R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
