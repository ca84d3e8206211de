/*
 * Binds the post service group fragment's animator, content, error, progress and list views from
 * the given root and makes clicks on the error container call onErrorClick. The constructor fills
 * the five fragment fields and keeps its own reference to the error container. unbind nulls those
 * fields and detaches the listener through that reference. It may run once; a second call throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class PostServiceGroupFragment_ViewBinding implements Unbinder {
  private PostServiceGroupFragment target;

  private View errorContainerView;

  public PostServiceGroupFragment_ViewBinding(final PostServiceGroupFragment target, View source) {
    this.target = target;

    View view;
    target.mAnimator = ViewFinder.findRequiredViewAsType(source, R.ViewIds.animator, "field 'mAnimator'", ViewAnimator.class);
    // Here the content id is requested as a SwipeRefreshLayout, so the layout behind
    // R.ViewIds.content for this fragment has to be of that type.
    target.mContentView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.content, "field 'mContentView'", SwipeRefreshLayout.class);
    view = ViewFinder.findRequiredView(source, R.ViewIds.error_container, "field 'mErrorView' and method 'onErrorClick'");
    target.mErrorView = view;
    errorContainerView = view;
    // Captures the final target; the listener stays attached, and so keeps the fragment reachable
    // from the view, until unbind clears it.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    target.mProgressView = ViewFinder.findRequiredView(source, R.ViewIds.progress, "field 'mProgressView'");
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostServiceGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mContentView = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mRecyclerView = null;

    // Goes through the binding's own field because target.mErrorView was nulled just above.
    errorContainerView.setOnClickListener(null);
    errorContainerView = null;
  }
}
