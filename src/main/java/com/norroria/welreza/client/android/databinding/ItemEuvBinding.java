/*
 * Binds the ButtonWithProgressFrame of the item_euv layout under a FrameLayout root. Both inflate
 * overloads end in bind, the single place that checks the button exists and creates the binding. A
 * missing button ends in a NullPointerException carrying the resource name of its id.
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
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

/**
 * The item of a tracked item's details that downloads its electronic notice.
 */
public final class ItemEuvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ButtonWithProgressFrame from this app's widget package; the view with this id must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonWithProgressFrame button;

  private ItemEuvBinding(@NonNull FrameLayout rootView, @NonNull ButtonWithProgressFrame button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEuvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEuvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attaching, if asked for, happens below with
    // addView.
    View root = inflater.inflate(R.layout.item_euv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEuvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      ButtonWithProgressFrame button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when the button lookup returned a view.
      return new ItemEuvBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
