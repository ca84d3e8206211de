/*
 * Binds the fragment_notification_center layout: inflate creates the view tree, and bind resolves
 * six children in a fixed order before building the object through the private constructor. One
 * child, the filters layout, is wrapped in its own LayoutNotificationFiltersBinding, so callers
 * reach its views through that nested binding rather than through a raw View. A missing child ends
 * binding with a NullPointerException naming its id, and getRoot returns the ConstraintLayout
 * root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.EmptyView;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Holds a nested binding, not a view; its root is the view found under
   * R.id.notificationFiltersLayout.
   */
  @NonNull
  public final LayoutNotificationFiltersBinding notificationFiltersLayout;

  /**
   * Bound from R.id.notificationsRecyclerView; the field name drops the View suffix.
   */
  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull EmptyView emptyView,
      @NonNull LayoutNotificationFiltersBinding notificationFiltersLayout,
      @NonNull RecyclerView notificationsRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyView = emptyView;
    this.notificationFiltersLayout = notificationFiltersLayout;
    this.notificationsRecycler = notificationsRecycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; addView attaches the
    // root when asked, and bind runs on it in both cases.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a break leaves it holding the id of the view that was not
    // found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.notificationFiltersLayout;
      View notificationFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationFiltersLayout == null) {
        break missingId;
      }
      // The nested layout is bound here, between lookups, so its binding runs before refreshLayout
      // and toolbar are checked.
      LayoutNotificationFiltersBinding binding_notificationFiltersLayout = LayoutNotificationFiltersBinding.bind(notificationFiltersLayout);

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only rootView is cast, and the cast assumes the layout root is a ConstraintLayout; the
      // children keep the types they were looked up as.
      return new FragmentNotificationCenterBinding((ConstraintLayout) rootView, divider, emptyView,
          binding_notificationFiltersLayout, notificationsRecycler, refreshLayout, toolbar);
    }
    // Resolves the int id to a name of the form package:id/entry, so a missing toolbar yields a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
