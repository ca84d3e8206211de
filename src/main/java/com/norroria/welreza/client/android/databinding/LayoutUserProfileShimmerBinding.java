/*
 * Binds a NestedScrollView root to its single ShimmerLinearLayout child, found under the progress
 * ID. bind either returns a binding holding both or, when that child is absent, throws a
 * NullPointerException naming the ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;

public final class LayoutUserProfileShimmerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShimmerLinearLayout progress;

  private LayoutUserProfileShimmerBinding(@NonNull NestedScrollView rootView,
      @NonNull ShimmerLinearLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // findChildViewById searches the root's children, not the root itself, so the
      // NestedScrollView cannot satisfy this lookup on its own.
      ShimmerLinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the passed view to be a NestedScrollView.
      return new LayoutUserProfileShimmerBinding((NestedScrollView) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
