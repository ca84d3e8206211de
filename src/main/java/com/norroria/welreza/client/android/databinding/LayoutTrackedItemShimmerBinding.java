/*
 * Wraps a ShimmerConstraintLayout made of thirteen plain child views, shimmer2 through shimmer14,
 * and gives typed access to each. bind is the only factory: it finds every child by ID and stops
 * at the first one not found, throwing with that ID's resource name. Otherwise it passes all
 * thirteen, plus the root cast to ShimmerConstraintLayout, to the private constructor.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;

public final class LayoutTrackedItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerConstraintLayout rootView;

  /**
   * The shimmer fields are typed as plain View, so callers get no widget-specific methods. They
   * are declared in the order 10 to 14, then 2 to 9, which the constructor and bind follow.
   */
  @NonNull
  public final View shimmer10;

  @NonNull
  public final View shimmer11;

  @NonNull
  public final View shimmer12;

  @NonNull
  public final View shimmer13;

  @NonNull
  public final View shimmer14;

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

  /**
   * The arguments are positional and all of type View, so swapping two in a call would compile and
   * silently mix up the fields; keep the parameter order matching the call in bind.
   */
  private LayoutTrackedItemShimmerBinding(@NonNull ShimmerConstraintLayout rootView,
      @NonNull View shimmer10, @NonNull View shimmer11, @NonNull View shimmer12,
      @NonNull View shimmer13, @NonNull View shimmer14, @NonNull View shimmer2,
      @NonNull View shimmer3, @NonNull View shimmer4, @NonNull View shimmer5,
      @NonNull View shimmer6, @NonNull View shimmer7, @NonNull View shimmer8,
      @NonNull View shimmer9) {
    this.rootView = rootView;
    this.shimmer10 = shimmer10;
    this.shimmer11 = shimmer11;
    this.shimmer12 = shimmer12;
    this.shimmer13 = shimmer13;
    this.shimmer14 = shimmer14;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
    this.shimmer8 = shimmer8;
    this.shimmer9 = shimmer9;
  }

  @Override
  @NonNull
  public ShimmerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackedItemShimmerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when a break leaves the block, it holds exactly the
    // ID that came back null.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, 10 to 14 before 2 to 9. If, say, shimmer12
      // and shimmer5 were both absent, the error would name shimmer12 because it is tried first.
      id = R.id.shimmer10;
      View shimmer10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer10 == null) {
        break missingId;
      }

      id = R.id.shimmer11;
      View shimmer11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer11 == null) {
        break missingId;
      }

      id = R.id.shimmer12;
      View shimmer12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer12 == null) {
        break missingId;
      }

      id = R.id.shimmer13;
      View shimmer13 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer13 == null) {
        break missingId;
      }

      id = R.id.shimmer14;
      View shimmer14 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer14 == null) {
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

      // Reached only when all thirteen lookups returned non-null; the cast requires the passed
      // view itself to be a ShimmerConstraintLayout.
      return new LayoutTrackedItemShimmerBinding((ShimmerConstraintLayout) rootView, shimmer10,
          shimmer11, shimmer12, shimmer13, shimmer14, shimmer2, shimmer3, shimmer4, shimmer5,
          shimmer6, shimmer7, shimmer8, shimmer9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
