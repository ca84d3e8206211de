/*
 * Binds a loading placeholder screen held in a NestedScrollView: eleven placeholder views and one
 * ShimmerConstraintLayout are looked up by id, and all must exist before the binding is built. The
 * placeholder views are typed as plain View, so any widget class at those ids binds, while the
 * container must be a ShimmerConstraintLayout. A shared id variable and a labelled block turn the
 * first failed lookup into one exception naming that view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;

public final class LayoutPostOfficeDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View shimmer0;

  @NonNull
  public final View shimmer1;

  @NonNull
  public final View shimmer10;

  @NonNull
  public final View shimmer2;

  @NonNull
  public final View shimmer3;

  @NonNull
  public final View shimmer4;

  @NonNull
  public final View shimmer5;

  @NonNull
  public final View shimmer6;

  @NonNull
  public final View shimmer7;

  @NonNull
  public final View shimmer8;

  @NonNull
  public final View shimmer9;

  @NonNull
  public final ShimmerConstraintLayout shimmerContainer;

  private LayoutPostOfficeDetailShimmerBinding(@NonNull NestedScrollView rootView,
      @NonNull View shimmer0, @NonNull View shimmer1, @NonNull View shimmer10,
      @NonNull View shimmer2, @NonNull View shimmer3, @NonNull View shimmer4,
      @NonNull View shimmer5, @NonNull View shimmer6, @NonNull View shimmer7,
      @NonNull View shimmer8, @NonNull View shimmer9,
      @NonNull ShimmerConstraintLayout shimmerContainer) {
    this.rootView = rootView;
    this.shimmer0 = shimmer0;
    this.shimmer1 = shimmer1;
    this.shimmer10 = shimmer10;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
    this.shimmer8 = shimmer8;
    this.shimmer9 = shimmer9;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOfficeDetailShimmerBinding bind(@NonNull View rootView) {
    // Set before each search so the throw after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.shimmer0;
      View shimmer0 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer0 == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      // The order follows the field names sorted as text, so shimmer10 is checked right after
      // shimmer1; with shimmer10 and shimmer2 both absent, the exception names shimmer10.
      id = R.id.shimmer10;
      View shimmer10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer10 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      View shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      View shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer5;
      View shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.shimmer6;
      View shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = R.id.shimmer7;
      View shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      id = R.id.shimmer8;
      View shimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer8 == null) {
        break missingId;
      }

      id = R.id.shimmer9;
      View shimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer9 == null) {
        break missingId;
      }

      // If the view at this id exists but is not a ShimmerConstraintLayout, the assignment fails
      // with ClassCastException rather than the missing-view exception.
      id = R.id.shimmer_container;
      ShimmerConstraintLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a NestedScrollView
      // surfaces as a ClassCastException only once all twelve children were found.
      return new LayoutPostOfficeDetailShimmerBinding((NestedScrollView) rootView, shimmer0,
          shimmer1, shimmer10, shimmer2, shimmer3, shimmer4, shimmer5, shimmer6, shimmer7, shimmer8,
          shimmer9, shimmerContainer);
    }
    // getResourceName turns the int id into its readable resource name, of the form package, type
    // and entry, for example the entry shimmer_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
