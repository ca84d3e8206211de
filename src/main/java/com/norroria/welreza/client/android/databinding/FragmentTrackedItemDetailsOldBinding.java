/*
 * Binds the older tracked-item details layout, whose root is a ViewAnimator, to fields for its
 * error view, focusEater text view, RecyclerView, SwipeRefreshLayout and a nested shimmer binding.
 * inflate builds the view tree and passes the root to bind. bind casts the root, looks up each
 * child by id in order, and throws naming the first missing one.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class FragmentTrackedItemDetailsOldBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * The same object as rootView. bind assigns content by casting the root, so getRoot and content
   * return one ViewAnimator.
   */
  @NonNull
  public final ViewAnimator content;

  @NonNull
  public final View error;

  @NonNull
  public final AppCompatTextView focusEater;

  /**
   * A nested LayoutTrackedItemShimmerBinding built from the child with id progress, not that view
   * itself.
   */
  @NonNull
  public final LayoutTrackedItemShimmerBinding progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout recyclerSwipeContainer;

  private FragmentTrackedItemDetailsOldBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator content, @NonNull View error, @NonNull AppCompatTextView focusEater,
      @NonNull LayoutTrackedItemShimmerBinding progress, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout recyclerSwipeContainer) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.focusEater = focusEater;
    this.progress = progress;
    this.recycler = recycler;
    this.recyclerSwipeContainer = recyclerSwipeContainer;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackedItemDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the addView branch is never reached and the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackedItemDetailsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracked_item_details_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackedItemDetailsOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ViewAnimator throws ClassCastException
      // before any child is searched for.
      ViewAnimator content = (ViewAnimator) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.focusEater;
      AppCompatTextView focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutTrackedItemShimmerBinding progressBinding = LayoutTrackedItemShimmerBinding.bind(progress);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The resource id is recycler_swipe_container while the field is recyclerSwipeContainer.
      // Renaming it in the layout means changing this id, not the field.
      id = R.id.recycler_swipe_container;
      SwipeRefreshLayout recyclerSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSwipeContainer == null) {
        break missingId;
      }

      return new FragmentTrackedItemDetailsOldBinding((ViewAnimator) rootView, content, error,
          focusEater, progressBinding, recycler, recyclerSwipeContainer);
    }
    // Reached only through a break. It names the first missing child among error, focusEater,
    // progress, recycler and recycler_swipe_container, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
