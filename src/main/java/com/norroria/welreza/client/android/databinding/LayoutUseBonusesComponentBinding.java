/*
 * Binds a ConstraintLayout-rooted layout made of four text views, a BannerView and a
 * SwitchItemView, keeping a typed reference to each. bind finds them one by one in a fixed order.
 * The first absent ID ends the search and is reported by resource name in a NullPointerException;
 * otherwise the private constructor receives all six views and the cast root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.SwitchItemView;

public final class LayoutUseBonusesComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonusBurn;

  @NonNull
  public final AppCompatTextView bonusIncreaseCount;

  @NonNull
  public final AppCompatTextView bonusIncreaseCountTitle;

  /**
   * Typed as BannerView, so the view found under this ID must be a BannerView or the assignment
   * inside bind fails with ClassCastException.
   */
  @NonNull
  public final BannerView bonusInfoPayOnlyOnline;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final SwitchItemView useBonusesSwitch;

  private LayoutUseBonusesComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusBurn, @NonNull AppCompatTextView bonusIncreaseCount,
      @NonNull AppCompatTextView bonusIncreaseCountTitle,
      @NonNull BannerView bonusInfoPayOnlyOnline, @NonNull AppCompatTextView bonusTitle,
      @NonNull SwitchItemView useBonusesSwitch) {
    this.rootView = rootView;
    this.bonusBurn = bonusBurn;
    this.bonusIncreaseCount = bonusIncreaseCount;
    this.bonusIncreaseCountTitle = bonusIncreaseCountTitle;
    this.bonusInfoPayOnlyOnline = bonusInfoPayOnlyOnline;
    this.bonusTitle = bonusTitle;
    this.useBonusesSwitch = useBonusesSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseBonusesComponentBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the code after the labelled block can name the view that was
    // not found.
    int id;
    missingId: {
      // Order matters only for reporting: with bonusTitle and useBonusesSwitch both absent,
      // bonusTitle is tried first and is the one named in the error.
      id = R.id.bonusBurn;
      AppCompatTextView bonusBurn = ViewBindings.findChildViewById(rootView, id);
      if (bonusBurn == null) {
        break missingId;
      }

      id = R.id.bonusIncreaseCount;
      AppCompatTextView bonusIncreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncreaseCount == null) {
        break missingId;
      }

      id = R.id.bonusIncreaseCountTitle;
      AppCompatTextView bonusIncreaseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncreaseCountTitle == null) {
        break missingId;
      }

      id = R.id.bonusInfoPayOnlyOnline;
      BannerView bonusInfoPayOnlyOnline = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoPayOnlyOnline == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      AppCompatTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.useBonusesSwitch;
      SwitchItemView useBonusesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useBonusesSwitch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a ConstraintLayout or
      // this cast throws.
      return new LayoutUseBonusesComponentBinding((ConstraintLayout) rootView, bonusBurn,
          bonusIncreaseCount, bonusIncreaseCountTitle, bonusInfoPayOnlyOnline, bonusTitle,
          useBonusesSwitch);
    }
    // Building the message needs Resources from the root; getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
