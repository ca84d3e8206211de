/*
 * Binds a bonuses row built around a RelativeLayout root to four typed children: two text views, a
 * divider and an icon. Only bind is offered, so the caller passes a view tree that was built
 * elsewhere. bind looks the children up in order and throws with the name of the first missing id.
 * Otherwise it stores them in a holder that keeps no other state.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemProfileBonusesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bonusBurn;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView nextIcon;

  private ItemProfileBonusesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bonusBurn, @NonNull AppCompatTextView bonusTitle,
      @NonNull View bottomDivider, @NonNull AppCompatImageView nextIcon) {
    this.rootView = rootView;
    this.bonusBurn = bonusBurn;
    this.bonusTitle = bonusTitle;
    this.bottomDivider = bottomDivider;
    this.nextIcon = nextIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is bonusBurn, bonusTitle, bottomDivider, nextIcon, and it decides which id an
   * error names when several views are missing.
   */
  @NonNull
  public static ItemProfileBonusesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bonusBurn;
      AppCompatTextView bonusBurn = ViewBindings.findChildViewById(rootView, id);
      if (bonusBurn == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      AppCompatTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast fails with ClassCastException only after all
      // four lookups succeed.
      return new ItemProfileBonusesBinding((RelativeLayout) rootView, bonusBurn, bonusTitle,
          bottomDivider, nextIcon);
    }
    // id keeps the value of the failed lookup because each assignment precedes its find call; for
    // example, a missing nextIcon is reported as nextIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
