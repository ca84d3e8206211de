/*
 * Binds a horizontally scrolling strip of weight chips: a ChipGroup holding a custom-weight chip
 * and seven preset chips. bind takes the HorizontalScrollView root and resolves the chips and
 * group by id in a fixed order. It throws on the first absent view; otherwise it passes everything
 * to the private constructor. getRoot and sendPackageWeightChips return the same root object.
 * Field names differ from the layout ids they come from, so edits to the layout must follow the
 * ids used in bind.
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

public final class PredefinedPackageWeightsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Chip customWeightChip;

  /**
   * Holds the root scroll view itself, not the view whose id is R.id.sendPackageWeightChips; that
   * id resolves to weightChipGroup.
   */
  @NonNull
  public final HorizontalScrollView sendPackageWeightChips;

  @NonNull
  public final ChipGroup weightChipGroup;

  /**
   * Resolved from R.id.typicalWeightChip1; weightChipOption2 to 7 follow typicalWeightChip2 to 7
   * in the same way.
   */
  @NonNull
  public final Chip weightChipOption1;

  @NonNull
  public final Chip weightChipOption2;

  @NonNull
  public final Chip weightChipOption3;

  @NonNull
  public final Chip weightChipOption4;

  @NonNull
  public final Chip weightChipOption5;

  @NonNull
  public final Chip weightChipOption6;

  @NonNull
  public final Chip weightChipOption7;

  private PredefinedPackageWeightsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Chip customWeightChip, @NonNull HorizontalScrollView sendPackageWeightChips,
      @NonNull ChipGroup weightChipGroup, @NonNull Chip weightChipOption1,
      @NonNull Chip weightChipOption2, @NonNull Chip weightChipOption3,
      @NonNull Chip weightChipOption4, @NonNull Chip weightChipOption5,
      @NonNull Chip weightChipOption6, @NonNull Chip weightChipOption7) {
    this.rootView = rootView;
    this.customWeightChip = customWeightChip;
    this.sendPackageWeightChips = sendPackageWeightChips;
    this.weightChipGroup = weightChipGroup;
    this.weightChipOption1 = weightChipOption1;
    this.weightChipOption2 = weightChipOption2;
    this.weightChipOption3 = weightChipOption3;
    this.weightChipOption4 = weightChipOption4;
    this.weightChipOption5 = weightChipOption5;
    this.weightChipOption6 = weightChipOption6;
    this.weightChipOption7 = weightChipOption7;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredefinedPackageWeightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.customWeightChip;
      Chip customWeightChip = ViewBindings.findChildViewById(rootView, id);
      if (customWeightChip == null) {
        break missingId;
      }

      // The root is cast only after customWeightChip is found, so a missing custom chip is
      // reported before a wrong root type causes ClassCastException.
      HorizontalScrollView sendPackageWeightChips = (HorizontalScrollView) rootView;

      id = R.id.sendPackageWeightChips;
      // The ChipGroup is looked up under the id R.id.sendPackageWeightChips, the same name as the
      // field that holds the root.
      ChipGroup weightChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (weightChipGroup == null) {
        break missingId;
      }

      // Preset chips are checked in order one to seven. If typicalWeightChip3 is absent, id is
      // left at that value, chips four to seven are never looked up, and the message names
      // typicalWeightChip3.
      id = R.id.typicalWeightChip1;
      Chip weightChipOption1 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption1 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip2;
      Chip weightChipOption2 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption2 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip3;
      Chip weightChipOption3 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption3 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip4;
      Chip weightChipOption4 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption4 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip5;
      Chip weightChipOption5 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption5 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip6;
      Chip weightChipOption6 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption6 == null) {
        break missingId;
      }

      id = R.id.typicalWeightChip7;
      Chip weightChipOption7 = ViewBindings.findChildViewById(rootView, id);
      if (weightChipOption7 == null) {
        break missingId;
      }

      return new PredefinedPackageWeightsBinding((HorizontalScrollView) rootView, customWeightChip,
          sendPackageWeightChips, weightChipGroup, weightChipOption1, weightChipOption2,
          weightChipOption3, weightChipOption4, weightChipOption5, weightChipOption6,
          weightChipOption7);
    }
    // Only reached by a break, so id names exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
