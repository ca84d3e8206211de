/*
 * Binds the deadline delivery BannerView of the item_deadline_delivery layout, whose root is a
 * FrameLayout. The flow is inflate, then bind. Bind looks up the banner and builds the binding
 * when it is found, otherwise it throws an exception naming the missing id, so no binding exists
 * with a null banner.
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

/**
 * The delivery deadline banner of the tracked item details.
 */
public final class ItemDeadlineDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers use it directly; it is assigned once in the constructor and never
   * replaced.
   */
  @NonNull
  public final BannerView deadlineDeliveryBanner;

  private ItemDeadlineDeliveryBinding(@NonNull FrameLayout rootView, @NonNull BannerView deadlineDeliveryBanner) {
    this.rootView = rootView;
    this.deadlineDeliveryBanner = deadlineDeliveryBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeadlineDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeadlineDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the optional attach happens in the next step through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deadline_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeadlineDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.deadlineDeliveryBanner;
      BannerView deadlineDeliveryBanner = ViewBindings.findChildViewById(rootView, id);
      if (deadlineDeliveryBanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemDeadlineDeliveryBinding((FrameLayout) rootView, deadlineDeliveryBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
