/*
 * Binds a horizontally scrolling filter bar: bind requires the root to be a HorizontalScrollView
 * and a ChipGroup plus seven chips to exist, then stores them in one immutable binding. Each
 * lookup writes its id into a shared local before searching, so a failed search can leave the
 * labelled block and report which view was absent. scrollView and getRoot return the same root
 * object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.norroria.welreza.client.android.R;

public final class LayoutNotificationFiltersBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Chip allChip;

  @NonNull
  public final Chip codeChip;

  @NonNull
  public final Chip ezpChip;

  @NonNull
  public final ChipGroup notificationFilterChips;

  @NonNull
  public final Chip offerChip;

  @NonNull
  public final Chip postomatChip;

  @NonNull
  public final Chip receiptChip;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final Chip trackingChip;

  private LayoutNotificationFiltersBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Chip allChip, @NonNull Chip codeChip, @NonNull Chip ezpChip,
      @NonNull ChipGroup notificationFilterChips, @NonNull Chip offerChip,
      @NonNull Chip postomatChip, @NonNull Chip receiptChip,
      @NonNull HorizontalScrollView scrollView, @NonNull Chip trackingChip) {
    this.rootView = rootView;
    this.allChip = allChip;
    this.codeChip = codeChip;
    this.ezpChip = ezpChip;
    this.notificationFilterChips = notificationFilterChips;
    this.offerChip = offerChip;
    this.postomatChip = postomatChip;
    this.receiptChip = receiptChip;
    this.scrollView = scrollView;
    this.trackingChip = trackingChip;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationFiltersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is why every step assigns it before searching.
    int id;
    // This block is left early only by break, which skips the return and falls through to the
    // throw below. The label shares its name with the String local further down; Java keeps labels
    // and variables apart, so both compile.
    missingId: {
      id = R.id.allChip;
      Chip allChip = ViewBindings.findChildViewById(rootView, id);
      if (allChip == null) {
        break missingId;
      }

      id = R.id.codeChip;
      Chip codeChip = ViewBindings.findChildViewById(rootView, id);
      if (codeChip == null) {
        break missingId;
      }

      id = R.id.ezpChip;
      Chip ezpChip = ViewBindings.findChildViewById(rootView, id);
      if (ezpChip == null) {
        break missingId;
      }

      id = R.id.notificationFilterChips;
      ChipGroup notificationFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (notificationFilterChips == null) {
        break missingId;
      }

      id = R.id.offerChip;
      Chip offerChip = ViewBindings.findChildViewById(rootView, id);
      if (offerChip == null) {
        break missingId;
      }

      id = R.id.postomatChip;
      Chip postomatChip = ViewBindings.findChildViewById(rootView, id);
      if (postomatChip == null) {
        break missingId;
      }

      id = R.id.receiptChip;
      Chip receiptChip = ViewBindings.findChildViewById(rootView, id);
      if (receiptChip == null) {
        break missingId;
      }

      // No lookup here, because the scroll view is the root itself; only a ClassCastException can
      // arise if the root has another type, and id is left unchanged.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.trackingChip;
      Chip trackingChip = ViewBindings.findChildViewById(rootView, id);
      if (trackingChip == null) {
        break missingId;
      }

      return new LayoutNotificationFiltersBinding((HorizontalScrollView) rootView, allChip,
          codeChip, ezpChip, notificationFilterChips, offerChip, postomatChip, receiptChip,
          scrollView, trackingChip);
    }
    // If allChip and codeChip are found but ezpChip is not, id still holds R.id.ezpChip, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
