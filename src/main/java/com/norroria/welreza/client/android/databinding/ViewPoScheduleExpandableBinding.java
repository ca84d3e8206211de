/*
 * Binds the view_po_schedule_expandable layout, whose LinearLayout root holds a banner and a
 * schedule text view. The root also serves as the schedule container, so rootView and
 * scheduleContainer reference the same object. inflate creates and optionally attaches the root,
 * then bind finds the banner and the text by ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ViewPoScheduleExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  /**
   * This is the same object as the root and is not looked up by ID.
   */
  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final TextView scheduleText;

  private ViewPoScheduleExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView banner, @NonNull LinearLayout scheduleContainer,
      @NonNull TextView scheduleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.scheduleContainer = scheduleContainer;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoScheduleExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_po_schedule_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoScheduleExpandableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.bvScheduleHolidays;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The container is the root itself. This cast runs after the banner lookup, so a missing
      // banner is reported before a wrong root type raises ClassCastException.
      LinearLayout scheduleContainer = (LinearLayout) rootView;

      id = R.id.tvSchedule;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // The cast root is passed twice: once as the binding root and once as scheduleContainer.
      return new ViewPoScheduleExpandableBinding(scheduleContainer, banner, scheduleContainer,
          scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
