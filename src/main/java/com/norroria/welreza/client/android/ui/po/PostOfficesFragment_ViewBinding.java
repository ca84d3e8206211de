/*
 * Binds the post offices screen's views to fragment fields and makes the error container call
 * onErrorClick on the fragment when clicked. The constructor fills each field from the given root
 * view and also keeps the error container in a private field. unbind nulls the fragment's fields,
 * then uses that private field to remove the click listener. A binding can be unbound once; a
 * second call throws.
 */
package com.norroria.welreza.client.android.ui.po;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class PostOfficesFragment_ViewBinding implements Unbinder {
  private PostOfficesFragment target;

  /**
   * Kept so that unbind can detach the listener after the fragment's mErrorContainer has been
   * nulled.
   */
  private View errorContainerView;

  public PostOfficesFragment_ViewBinding(final PostOfficesFragment target, View source) {
    this.target = target;

    target.mMainAnimator = ViewFinder.findRequiredViewAsType(source, R.ViewIds.main_animator, "field 'mMainAnimator'", ViewAnimator.class);
    target.mContent = ViewFinder.findRequiredViewAsType(source, R.ViewIds.content, "field 'mContent'", ViewGroup.class);
    target.mMapContent = ViewFinder.findRequiredViewAsType(source, R.ViewIds.map_content, "field 'mMapContent'", ViewGroup.class);
    target.mPostOfficesAnimator = ViewFinder.findRequiredViewAsType(source, R.ViewIds.post_offices_list_animator, "field 'mPostOfficesAnimator'", ViewAnimator.class);
    target.mSwipeRefreshLayoutContent = ViewFinder.findRequiredViewAsType(source, R.ViewIds.swipe_refresh_layout_content, "field 'mSwipeRefreshLayoutContent'", SwipeRefreshLayout.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mErrorContainer field, cast to ViewGroup, and the click handler,
    // and the description string names both uses.
    View view = ViewFinder.findRequiredView(source, R.ViewIds.error_container, "field 'mErrorContainer' and method 'onErrorClick'");
    target.mErrorContainer = ViewFinder.castView(view, R.ViewIds.error_container, "field 'mErrorContainer'",  ViewGroup.class);
    errorContainerView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    target.mErrorView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.error, "field 'mErrorView'", TextView.class);
    target.mProgressView = ViewFinder.findRequiredView(source, R.ViewIds.progress, "field 'mProgressView'");
    target.mShimmerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.shimmer_container, "field 'mShimmerView'", ShimmerLinearLayout.class);
    target.mFocusEater = ViewFinder.findRequiredView(source, R.ViewIds.focus_eater, "field 'mFocusEater'");
    // Unlike every other field in this binding, mMainContainer is fetched with the optional
    // lookup.
    target.mMainContainer = ViewFinder.findOptionalViewAsType(source, R.ViewIds.main_container, "field 'mMainContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PostOfficesFragment target = this.target;
    // The target is nulled before its fields are cleared, so a repeated call fails at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainAnimator = null;
    target.mContent = null;
    target.mMapContent = null;
    target.mPostOfficesAnimator = null;
    target.mSwipeRefreshLayoutContent = null;
    target.mRecyclerView = null;
    target.mErrorContainer = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mShimmerView = null;
    target.mFocusEater = null;
    target.mMainContainer = null;

    // This runs after the fields are cleared, so it uses the saved view, because mErrorContainer
    // is already null.
    errorContainerView.setOnClickListener(null);
    errorContainerView = null;
  }
}
