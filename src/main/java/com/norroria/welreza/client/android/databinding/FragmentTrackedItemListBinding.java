/*
 * Binds the tracked-item list layout, rooted in a CoordinatorLayout, to fields for its app bar,
 * filter icon, focusEater view, ralveNoIcon frame, ShimmerRecyclerView, SwipeRefreshLayout, search
 * toolbar and TrackedItemListSearch view. inflate creates the tree from
 * R.layout.fragment_tracked_item_list and hands the root to bind. bind looks up each of the eight
 * children by id and builds the binding only when all exist. A missing child stops the lookups and
 * raises a NullPointerException naming its id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerRecyclerView;
import com.norroria.welreza.client.android.ui.shared.widget.TrackedItemListSearch;

public final class FragmentTrackedItemListBinding implements ViewBinding {
  /**
   * Unlike in the details bindings, no public field exposes the root, so callers reach the
   * CoordinatorLayout only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView filterIcon;

  /**
   * Typed as a plain View here, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final FrameLayout ralveNoIcon;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout recyclerSwipeContainer;

  @NonNull
  public final LinearLayout searchToolbar;

  @NonNull
  public final TrackedItemListSearch searchView;

  private FragmentTrackedItemListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView filterIcon,
      @NonNull View focusEater, @NonNull FrameLayout ralveNoIcon,
      @NonNull ShimmerRecyclerView recycler, @NonNull SwipeRefreshLayout recyclerSwipeContainer,
      @NonNull LinearLayout searchToolbar, @NonNull TrackedItemListSearch searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filterIcon = filterIcon;
    this.focusEater = focusEater;
    this.ralveNoIcon = ralveNoIcon;
    this.recycler = recycler;
    this.recyclerSwipeContainer = recyclerSwipeContainer;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. false is
   * passed to the inflater so it returns the new root for bind.
   */
  @NonNull
  public static FragmentTrackedItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracked_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackedItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.ralveNoIcon;
      FrameLayout ralveNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ralveNoIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Declared as ShimmerRecyclerView, so the layout must use that class for id recycler. A
      // plain RecyclerView there fails the cast rather than the null check.
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerSwipeContainer;
      SwipeRefreshLayout recyclerSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSwipeContainer == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      LinearLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      TrackedItemListSearch searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all eight lookups. A root of
      // another type passes every check and then throws ClassCastException.
      return new FragmentTrackedItemListBinding((CoordinatorLayout) rootView, appBar, filterIcon,
          focusEater, ralveNoIcon, recycler, recyclerSwipeContainer, searchToolbar, searchView);
    }
    // Reached only through a break, with id set to the first missing child in the order appBar,
    // filterIcon, focusEater, ralveNoIcon, recycler, recyclerSwipeContainer, searchToolbar,
    // searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
