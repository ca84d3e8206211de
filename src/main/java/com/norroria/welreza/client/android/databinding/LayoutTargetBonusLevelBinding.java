/*
 * Holds typed references to the views of a LinearLayout-rooted layout: three text views and an
 * included progress block wrapped in its own binding. The static bind method is the only way to
 * build an instance. It looks up each child by ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutTargetBonusLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView goalTitle;

  @NonNull
  public final AppCompatTextView levelDescription;

  @NonNull
  public final AppCompatTextView levelGoal;

  /**
   * This is not the raw included view: bind wraps it with
   * BonusProgressBarWithParcelsInfoBinding.bind, so callers reach its children through that
   * binding.
   */
  @NonNull
  public final BonusProgressBarWithParcelsInfoBinding levelProgress;

  private LayoutTargetBonusLevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView goalTitle, @NonNull AppCompatTextView levelDescription,
      @NonNull AppCompatTextView levelGoal,
      @NonNull BonusProgressBarWithParcelsInfoBinding levelProgress) {
    this.rootView = rootView;
    this.goalTitle = goalTitle;
    this.levelDescription = levelDescription;
    this.levelGoal = levelGoal;
    this.levelProgress = levelProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetBonusLevelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was missing, which
    // the message below relies on.
    int id;
    missingId: {
      id = R.id.goalTitle;
      AppCompatTextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.levelDescription;
      AppCompatTextView levelDescription = ViewBindings.findChildViewById(rootView, id);
      if (levelDescription == null) {
        break missingId;
      }

      id = R.id.levelGoal;
      AppCompatTextView levelGoal = ViewBindings.findChildViewById(rootView, id);
      if (levelGoal == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never receives null.
      BonusProgressBarWithParcelsInfoBinding binding_levelProgress = BonusProgressBarWithParcelsInfoBinding.bind(levelProgress);

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new LayoutTargetBonusLevelBinding((LinearLayout) rootView, goalTitle,
          levelDescription, levelGoal, binding_levelProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
