/*
 * Binds the delivery evaluation fragment's content container, swipe-refresh layout, shimmer
 * recycler and empty-state text from the source view. Unbind then clears all four fields and its
 * own target, and can run only once.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerRecyclerView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import binding.ViewFinder;

public class DeliveryEvaluationFeedbackFragment_ViewBinding implements Unbinder {
  private DeliveryEvaluationFeedbackFragment target;

  public DeliveryEvaluationFeedbackFragment_ViewBinding(
      DeliveryEvaluationFeedbackFragment target, View source) {
    this.target = target;

    // This lookup passes no class, so it yields a plain View rather than a cast one.
    target.mContentContainer = ViewFinder.findRequiredView(source, R.ViewIds.content_container, "field 'mContentContainer'");
    target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.ViewIds.recycler_swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.recycler, "field 'mRecyclerView'", ShimmerRecyclerView.class);
    target.mEmptyTextView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.empty_text, "field 'mEmptyTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryEvaluationFeedbackFragment target = this.target;
    // After the first unbind target is null, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the fragment does not keep its views once the binding is
    // released.
    target.mContentContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyTextView = null;
  }
}
