/*
 * Binds the organisation search layout to typed fields for its close control, search field,
 * refresh wrapper and results list. inflate creates the layout and passes the root to bind. bind
 * looks up the four children in order and throws with the first missing id's resource name if any
 * is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ScreenSearchOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView used as the close control, so it is a text view rather than a button
   * type.
   */
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView searchOrgRecyclerView;

  /**
   * Looked up by R.id.recyclerSwipeRefresh. Lookups are scoped to this rootView, so the same id
   * used in other layouts does not clash.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order differs from field declaration order. Only bind calls this constructor, and
   * its arguments must follow this order.
   */
  private ScreenSearchOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatEditText searchInput, @NonNull RecyclerView searchOrgRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.searchInput = searchInput;
    this.searchOrgRecyclerView = searchOrgRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_search_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchOrgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the absent view. The return runs
    // only after all four are found.
    missingId: {
      id = R.id.closeButton;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerSwipeRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchOrgRecyclerView;
      RecyclerView searchOrgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchOrgRecyclerView == null) {
        break missingId;
      }

      return new ScreenSearchOrgBinding((ConstraintLayout) rootView, closeButton,
          swipeRefreshLayout, searchInput, searchOrgRecyclerView);
    }
    // Reports only the first missing view in lookup order, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
