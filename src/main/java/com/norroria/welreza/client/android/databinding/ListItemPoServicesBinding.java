/*
 * Binds a LinearLayout root with one child LinearLayout found through R.id.services_container.
 * bind either returns the binding or throws an exception that names the missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * The root and the container are both LinearLayouts, but they are separate views. The container is
 * a child found below the root.
 */
public final class ListItemPoServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout servicesContainer;

  private ListItemPoServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout servicesContainer) {
    this.rootView = rootView;
    this.servicesContainer = servicesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root that is already inflated, and searches only its children for
   * services_container.
   */
  @NonNull
  public static ListItemPoServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.services_container;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemPoServicesBinding((LinearLayout) rootView, servicesContainer);
    }
    // The only ID that can be reported here is services_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
