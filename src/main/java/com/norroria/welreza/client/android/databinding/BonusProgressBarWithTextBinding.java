/*
 * Binds an existing ConstraintLayout view tree holding a circular progress indicator and its text
 * to typed fields. With only bind and no inflate, the caller supplies an already inflated root.
 * bind fetches both children by id and throws NullPointerException naming the first one that is
 * absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norroria.welreza.client.android.R;

public final class BonusProgressBarWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator levelProgressIndicator;

  @NonNull
  public final AppCompatTextView levelProgressText;

  private BonusProgressBarWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator levelProgressIndicator,
      @NonNull AppCompatTextView levelProgressText) {
    this.rootView = rootView;
    this.levelProgressIndicator = levelProgressIndicator;
    this.levelProgressText = levelProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusProgressBarWithTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Both views must be found before the constructor runs, so a returned binding never holds a
    // null field.
    missingId: {
      id = R.id.levelProgressIndicator;
      CircularProgressIndicator levelProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressIndicator == null) {
        break missingId;
      }

      id = R.id.levelProgressText;
      AppCompatTextView levelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressText == null) {
        break missingId;
      }

      return new BonusProgressBarWithTextBinding((ConstraintLayout) rootView,
          levelProgressIndicator, levelProgressText);
    }
    // Reached only through a break. id is R.id.levelProgressIndicator if the first lookup failed,
    // and R.id.levelProgressText if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
