/*
 * Binds a dialog layout with an EmptyView banner under a LinearLayout root. inflate inflates
 * dialog_picking_order and passes the root to bind. bind looks up the banner and builds the
 * binding, or throws with the missing resource name.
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

import ru.welreza.mobileapp.widget.EmptyView;

public final class DialogPickingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView banner;

  /**
   * The same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  private DialogPickingOrderBinding(@NonNull LinearLayout rootView, @NonNull EmptyView banner,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is added only after inflation.
    View root = inflater.inflate(R.layout.dialog_picking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is the only looked-up child, so any break comes from here.
      id = R.id.banner;
      EmptyView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root of another type throws ClassCastException instead of
      // the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogPickingOrderBinding((LinearLayout) rootView, banner, container);
    }
    // Reached only when the banner is missing, so id always equals R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
