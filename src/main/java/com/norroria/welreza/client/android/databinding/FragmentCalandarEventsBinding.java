/*
 * Gives typed access to the twelve required views of the fragment_calandar_events layout under a
 * ConstraintLayout root: five Chips, a ChipGroup, a HorizontalScrollView, a divider, an EmptyView,
 * a RecyclerView, a SwipeRefreshLayout and a Toolbar. inflate creates the tree and delegates to
 * bind. bind resolves each id in alphabetical field order and throws on the first one it cannot
 * find, so no binding is ever built with a view absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.EmptyView;

/**
 * Each field is final and set once by the private constructor, so a binding always points at the
 * one view tree that bind was given; a fresh inflate gives a fresh binding.
 */
public final class FragmentCalandarEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip aboxChip;

  @NonNull
  public final Chip allChip;

  @NonNull
  public final Chip bonusesChip;

  /**
   * Typed as plain View, so any view class carrying the divider id passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  /**
   * filterChips, notificationFiltersLayout and the chips are each found by id on their own; bind
   * does not check which of them contains which.
   */
  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final HorizontalScrollView notificationFiltersLayout;

  @NonNull
  public final Chip opsBookingChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Chip trackingChip;

  /**
   * Stores references exactly as bind resolved them, with no null checks of its own. It relies on
   * bind having rejected any absent view first.
   */
  private FragmentCalandarEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip aboxChip, @NonNull Chip allChip, @NonNull Chip bonusesChip,
      @NonNull View divider, @NonNull EmptyView emptyView, @NonNull ChipGroup filterChips,
      @NonNull HorizontalScrollView notificationFiltersLayout, @NonNull Chip opsBookingChip,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull Chip trackingChip) {
    this.rootView = rootView;
    this.aboxChip = aboxChip;
    this.allChip = allChip;
    this.bonusesChip = bonusesChip;
    this.divider = divider;
    this.emptyView = emptyView;
    this.filterChips = filterChips;
    this.notificationFiltersLayout = notificationFiltersLayout;
    this.opsBookingChip = opsBookingChip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.trackingChip = trackingChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalandarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With false the inflater returns the layout
    // root itself, which is what bind needs, and the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calandar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalandarEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aboxChip;
      // findChildViewById is generic, so its result is cast to Chip at this assignment. A view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      Chip aboxChip = ViewBindings.findChildViewById(rootView, id);
      if (aboxChip == null) {
        break missingId;
      }

      id = R.id.allChip;
      Chip allChip = ViewBindings.findChildViewById(rootView, id);
      if (allChip == null) {
        break missingId;
      }

      id = R.id.bonusesChip;
      Chip bonusesChip = ViewBindings.findChildViewById(rootView, id);
      if (bonusesChip == null) {
        break missingId;
      }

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

      id = R.id.filterChips;
      ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = R.id.notificationFiltersLayout;
      HorizontalScrollView notificationFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationFiltersLayout == null) {
        break missingId;
      }

      id = R.id.opsBookingChip;
      Chip opsBookingChip = ViewBindings.findChildViewById(rootView, id);
      if (opsBookingChip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.trackingChip;
      Chip trackingChip = ViewBindings.findChildViewById(rootView, id);
      if (trackingChip == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a
      // ConstraintLayout fails here after all twelve lookups succeeded.
      return new FragmentCalandarEventsBinding((ConstraintLayout) rootView, aboxChip, allChip,
          bonusesChip, divider, emptyView, filterChips, notificationFiltersLayout, opsBookingChip,
          recyclerView, refreshLayout, toolbar, trackingChip);
    }
    // The message carries the full resource name of the id that stopped the block. If trackingChip
    // alone is absent, eleven lookups succeed and trackingChip's id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
