/*
 * Binds a layout with a LinearLayout root holding bonusValue and title text views. Only bind is
 * offered, so callers must inflate the layout themselves and pass in its top view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemBonusHistorySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bonusValue;

  @NonNull
  public final AppCompatTextView title;

  private ItemBonusHistorySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bonusValue, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bonusValue = bonusValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusHistorySummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bonusValue is looked up before title, so if both are missing the message names bonusValue.
      id = R.id.bonusValue;
      AppCompatTextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemBonusHistorySummaryBinding((LinearLayout) rootView, bonusValue, title);
    }
    // Reached only by a break, with id set to the ID of the first view not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
