/*
 * Binds views from a fragment's layout to its fields and later clears them. The constructor looks
 * up five views in source by id, casting four of them to the field's type, and unbind sets the
 * same fields to null so the fragment stops holding views; unbind may run only once per binding.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;

public final class TrackedItemDetailsFragment_ViewBinding implements Unbinder {
  private TrackedItemDetailsFragment target;

  /**
   * Each lookup throws if the id is absent from source, so the layout must contain all five views;
   * the quoted text names the field in that error.
   */
  public TrackedItemDetailsFragment_ViewBinding(TrackedItemDetailsFragment target, View source) {
    this.target = target;

    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ShimmerConstraintLayout.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    TrackedItemDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mErrorView = null;
  }
}
