/*
 * Binds a placeholder screen rooted in a NestedScrollView where only the shimmer container is
 * required. The two nullable fields keep whatever the lookups return, so callers receive null when
 * the inflated tree lacks those views and must check before use.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;

public final class LayoutPostOfficeShimmerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @Nullable
  public final LinearLayout content2;

  @Nullable
  public final View shimmer1;

  /**
   * Never null once bind returns, because bind throws before constructing the binding if this view
   * is absent.
   */
  @NonNull
  public final ShimmerLinearLayout shimmerContainer;

  private LayoutPostOfficeShimmerBinding(@NonNull NestedScrollView rootView,
      @Nullable LinearLayout content2, @Nullable View shimmer1,
      @NonNull ShimmerLinearLayout shimmerContainer) {
    this.rootView = rootView;
    this.content2 = content2;
    this.shimmer1 = shimmer1;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOfficeShimmerBinding bind(@NonNull View rootView) {
    // content2 and shimmer1 are optional in this layout
    LinearLayout content2 = ViewBindings.findChildViewById(rootView, R.id.content2);

    View shimmer1 = ViewBindings.findChildViewById(rootView, R.id.shimmer1);

    // Kept in a local so the lookup and the error message use the same id value.
    int id = R.id.shimmer_container;
    ShimmerLinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
    if (shimmerContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the required check, so a missing container is reported before a
    // wrong root type would be.
    return new LayoutPostOfficeShimmerBinding((NestedScrollView) rootView, content2, shimmer1,
        shimmerContainer);
  }
}
