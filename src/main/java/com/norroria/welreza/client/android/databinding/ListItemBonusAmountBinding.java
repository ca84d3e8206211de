/*
 * Wraps the list_item_bonus_amount row: an icon, a section title and the bonusProgramLevel,
 * burnBonusAmount, monthBonusAmount and totalBonusAmount text views under a LinearLayout root.
 * inflate creates the tree from the layout resource and always routes through bind, so both entry
 * points share the same checks. bind resolves the six children one by one and either returns a
 * complete holder or throws NullPointerException naming the first id it could not find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemBonusAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bonusIcon;

  @NonNull
  public final AppCompatTextView bonusProgramLevel;

  @NonNull
  public final AppCompatTextView burnBonusAmount;

  @NonNull
  public final AppCompatTextView monthBonusAmount;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final AppCompatTextView totalBonusAmount;

  /**
   * The argument order differs from the field declaration order, with sectionTitle second here.
   * Arguments are matched by position, so the call in bind must follow this order.
   */
  private ListItemBonusAmountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bonusIcon, @NonNull AppCompatTextView sectionTitle,
      @NonNull AppCompatTextView bonusProgramLevel, @NonNull AppCompatTextView burnBonusAmount,
      @NonNull AppCompatTextView monthBonusAmount, @NonNull AppCompatTextView totalBonusAmount) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.sectionTitle = sectionTitle;
    this.bonusProgramLevel = bonusProgramLevel;
    this.burnBonusAmount = burnBonusAmount;
    this.monthBonusAmount = monthBonusAmount;
    this.totalBonusAmount = totalBonusAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout parameters from it. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_bonus_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, starting with iv_bonusIcon. For example,
      // a layout lacking both tv_monthBonusAmount and tv_totalBonusAmount produces a message that
      // names only tv_monthBonusAmount.
      id = R.id.iv_bonusIcon;
      AppCompatImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_bonusProgramLevel;
      AppCompatTextView bonusProgramLevel = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramLevel == null) {
        break missingId;
      }

      id = R.id.tv_burnBonusAmount;
      AppCompatTextView burnBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (burnBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_monthBonusAmount;
      AppCompatTextView monthBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (monthBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalBonusAmount;
      AppCompatTextView totalBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusAmount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every view field in the returned holder is
      // non-null.
      return new ListItemBonusAmountBinding((LinearLayout) rootView, bonusIcon, sectionTitle,
          bonusProgramLevel, burnBonusAmount, monthBonusAmount, totalBonusAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
