/*
 * Binds a summary row with two included sub-layouts, bonuses_received and bonuses_spent, each
 * wrapped in its own ItemBonusHistorySummaryBinding. bind finds each include by id under the
 * LinearLayout root and passes it to the nested binding's bind. Any check on an include's own
 * children is therefore left to that nested call.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemBonusHistorySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder for an included layout rather than a plain view; the same holder type serves both
   * includes.
   */
  @NonNull
  public final ItemBonusHistorySummaryBinding bonusesReceived;

  @NonNull
  public final ItemBonusHistorySummaryBinding bonusesSpent;

  private ListItemBonusHistorySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBonusHistorySummaryBinding bonusesReceived,
      @NonNull ItemBonusHistorySummaryBinding bonusesSpent) {
    this.rootView = rootView;
    this.bonusesReceived = bonusesReceived;
    this.bonusesSpent = bonusesSpent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bonus_history_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusHistorySummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bonuses_received;
      View bonusesReceived = ViewBindings.findChildViewById(rootView, id);
      if (bonusesReceived == null) {
        break missingId;
      }
      // The received include is bound before bonuses_spent is looked up, so its nested bind runs
      // even when bonuses_spent later turns out to be missing.
      ItemBonusHistorySummaryBinding bonusesReceivedBinding = ItemBonusHistorySummaryBinding.bind(bonusesReceived);

      id = R.id.bonuses_spent;
      View bonusesSpent = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSpent == null) {
        break missingId;
      }
      ItemBonusHistorySummaryBinding bonusesSpentBinding = ItemBonusHistorySummaryBinding.bind(bonusesSpent);

      // Both nested holders wrap views that sit inside this one LinearLayout root.
      return new ListItemBonusHistorySummaryBinding((LinearLayout) rootView, bonusesReceivedBinding,
          bonusesSpentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
