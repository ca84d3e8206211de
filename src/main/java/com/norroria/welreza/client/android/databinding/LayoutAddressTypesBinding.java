/*
 * Binds a horizontally scrolling row of address-type chips: a ChipGroup and three Chip views with
 * ids addressChip, postboxChip and posteRestanteChip, found under a HorizontalScrollView root.
 * Only bind builds an instance. It checks each id in the order of the fields and fails with the
 * resource name of the first one missing. The root itself is exposed twice, through getRoot and
 * through the scrollView field.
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

public final class LayoutAddressTypesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Chip addressChip;

  @NonNull
  public final ChipGroup addressTypeChips;

  @NonNull
  public final Chip postboxChip;

  @NonNull
  public final Chip posteRestanteChip;

  /**
   * Same object as rootView, since bind sets both from the one View argument, so no lookup can
   * fail for it.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  private LayoutAddressTypesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Chip addressChip, @NonNull ChipGroup addressTypeChips, @NonNull Chip postboxChip,
      @NonNull Chip posteRestanteChip, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.addressChip = addressChip;
    this.addressTypeChips = addressTypeChips;
    this.postboxChip = postboxChip;
    this.posteRestanteChip = posteRestanteChip;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressTypesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides the reported name: if addressChip and postboxChip are both
      // absent, only addressChip appears in the message.
      id = R.id.addressChip;
      Chip addressChip = ViewBindings.findChildViewById(rootView, id);
      if (addressChip == null) {
        break missingId;
      }

      id = R.id.addressTypeChips;
      ChipGroup addressTypeChips = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeChips == null) {
        break missingId;
      }

      id = R.id.postboxChip;
      Chip postboxChip = ViewBindings.findChildViewById(rootView, id);
      if (postboxChip == null) {
        break missingId;
      }

      id = R.id.posteRestanteChip;
      Chip posteRestanteChip = ViewBindings.findChildViewById(rootView, id);
      if (posteRestanteChip == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root of another type throws ClassCastException here
      // instead of the named NullPointerException.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new LayoutAddressTypesBinding((HorizontalScrollView) rootView, addressChip,
          addressTypeChips, postboxChip, posteRestanteChip, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
