/*
 * Binds the bonus level conditions row under a ConstraintLayout root. The row holds a
 * BonusLevelIconsView, four ElevationImageView icons, four text views, a divider and an included
 * progress layout. inflate builds the tree from list_item_bonus_level_conditions and delegates to
 * bind, which checks eleven children in declaration order and wraps the progressLayout include in
 * a BonusProgressBarWithTextBinding. The holder is returned fully populated or not at all.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.BonusLevelIconsView;
import com.norroria.welreza.client.android.ui.view.ElevationImageView;

public final class ListItemBonusLevelConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BonusLevelIconsView animatedStateView;

  @NonNull
  public final AppCompatTextView bonusCashbackInfo;

  @NonNull
  public final View divider;

  /**
   * The fields elevationIcon1 to elevationIcon4 are bound from the ids eiv1 to eiv4, so searching
   * the layout for the field names will not find these views.
   */
  @NonNull
  public final ElevationImageView elevationIcon1;

  @NonNull
  public final ElevationImageView elevationIcon2;

  @NonNull
  public final ElevationImageView elevationIcon3;

  @NonNull
  public final ElevationImageView elevationIcon4;

  @NonNull
  public final AppCompatTextView levelCondition;

  @NonNull
  public final AppCompatTextView levelPercent;

  /**
   * Bound from the id more, not moreLabel.
   */
  @NonNull
  public final AppCompatTextView moreLabel;

  /**
   * Holds the binding of an included layout rather than a view; its root is the view found under
   * the progressLayout id.
   */
  @NonNull
  public final BonusProgressBarWithTextBinding progressLayout;

  private ListItemBonusLevelConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BonusLevelIconsView animatedStateView,
      @NonNull AppCompatTextView bonusCashbackInfo, @NonNull View divider,
      @NonNull ElevationImageView elevationIcon1, @NonNull ElevationImageView elevationIcon2,
      @NonNull ElevationImageView elevationIcon3, @NonNull ElevationImageView elevationIcon4,
      @NonNull AppCompatTextView levelCondition, @NonNull AppCompatTextView levelPercent,
      @NonNull AppCompatTextView moreLabel,
      @NonNull BonusProgressBarWithTextBinding progressLayout) {
    this.rootView = rootView;
    this.animatedStateView = animatedStateView;
    this.bonusCashbackInfo = bonusCashbackInfo;
    this.divider = divider;
    this.elevationIcon1 = elevationIcon1;
    this.elevationIcon2 = elevationIcon2;
    this.elevationIcon3 = elevationIcon3;
    this.elevationIcon4 = elevationIcon4;
    this.levelCondition = levelCondition;
    this.levelPercent = levelPercent;
    this.moreLabel = moreLabel;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusLevelConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the layout parameters. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bonus_level_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusLevelConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is animatedStateView, bonusCashbackInfo, divider, eiv1 to eiv4,
      // levelCondition, levelPercent, more, progressLayout. If eiv3 were absent, the message would
      // name eiv3 and none of the later lookups would run.
      id = R.id.animatedStateView;
      BonusLevelIconsView animatedStateView = ViewBindings.findChildViewById(rootView, id);
      if (animatedStateView == null) {
        break missingId;
      }

      id = R.id.bonusCashbackInfo;
      AppCompatTextView bonusCashbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusCashbackInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eiv1;
      ElevationImageView elevationIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (elevationIcon1 == null) {
        break missingId;
      }

      id = R.id.eiv2;
      ElevationImageView elevationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (elevationIcon2 == null) {
        break missingId;
      }

      id = R.id.eiv3;
      ElevationImageView elevationIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (elevationIcon3 == null) {
        break missingId;
      }

      id = R.id.eiv4;
      ElevationImageView elevationIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (elevationIcon4 == null) {
        break missingId;
      }

      id = R.id.levelCondition;
      AppCompatTextView levelCondition = ViewBindings.findChildViewById(rootView, id);
      if (levelCondition == null) {
        break missingId;
      }

      id = R.id.levelPercent;
      AppCompatTextView levelPercent = ViewBindings.findChildViewById(rootView, id);
      if (levelPercent == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include has been found, and its result, not the raw
      // view, is what gets stored.
      BonusProgressBarWithTextBinding progressLayoutBinding = BonusProgressBarWithTextBinding.bind(progressLayout);

      return new ListItemBonusLevelConditionsBinding((ConstraintLayout) rootView, animatedStateView,
          bonusCashbackInfo, divider, elevationIcon1, elevationIcon2, elevationIcon3, elevationIcon4,
          levelCondition, levelPercent, moreLabel, progressLayoutBinding);
    }
    // getResourceName returns the id in package:type/name form, which is appended after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
