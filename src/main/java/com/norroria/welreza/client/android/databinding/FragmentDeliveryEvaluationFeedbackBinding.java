/*
 * Binds the delivery evaluation feedback layout, whose FrameLayout root holds an empty-state text,
 * a ShimmerRecyclerView and a SwipeRefreshLayout. inflate creates
 * R.layout.fragment_delivery_evaluation_feedback, optionally adds it to the parent, and passes it
 * to bind. bind resolves the three children by ID and stops at the first missing one with a
 * NullPointerException naming it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerRecyclerView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * View binding for the {@code fragment_delivery_evaluation_feedback} layout.
 *
 * <p>By default, {@code inflate()} does not attach the layout hierarchy.
 */
public final class FragmentDeliveryEvaluationFeedbackBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * Same object as the root, kept as a typed public alias.
   */
  public final FrameLayout rootFrame;

  public final TypefaceTextView emptyText;

  public final ShimmerRecyclerView recycler;

  public final SwipeRefreshLayout recyclerSwipeContainer;

  private FragmentDeliveryEvaluationFeedbackBinding(FrameLayout rootView,
      FrameLayout rootFrame, TypefaceTextView emptyText,
      ShimmerRecyclerView recycler,
      SwipeRefreshLayout recyclerSwipeContainer) {
    this.root = rootView;
    this.rootFrame = rootFrame;
    this.emptyText = emptyText;
    this.recycler = recycler;
    this.recyclerSwipeContainer = recyclerSwipeContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  public static FragmentDeliveryEvaluationFeedbackBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeliveryEvaluationFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does the attaching, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_delivery_evaluation_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeliveryEvaluationFeedbackBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root fails with
      // ClassCastException before any ID is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.empty_text;
      TypefaceTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_swipe_container;
      SwipeRefreshLayout recyclerSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSwipeContainer == null) {
        break missingId;
      }

      // Passes the root twice, once as root and once as rootFrame.
      return new FragmentDeliveryEvaluationFeedbackBinding((FrameLayout) rootView, rootFrame,
          emptyText, recycler, recyclerSwipeContainer);
    }
    // Resolves the failed ID, for example R.id.recycler_swipe_container, to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
