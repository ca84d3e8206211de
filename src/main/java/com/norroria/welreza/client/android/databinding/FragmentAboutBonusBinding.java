/*
 * Binds the fragment_about_bonus layout: a toolbar plus five CellView rows, one for the program
 * rules and one for each of the bronze, silver, gold and platinum levels. inflate creates the view
 * tree detached, attaches it to the parent only on request, and delegates to bind. bind resolves
 * the six children in declaration order, bonusProgramRules first and toolbar last, and stops at
 * the first absent one. The private constructor is called only when every lookup succeeds, so a
 * returned binding holds no null child field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class FragmentAboutBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView bonusProgramRules;

  @NonNull
  public final CellView bronzeLevelCell;

  @NonNull
  public final CellView goldLevelCell;

  @NonNull
  public final CellView platinumLevelCell;

  @NonNull
  public final CellView silverLevelCell;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutBonusBinding(@NonNull LinearLayout rootView,
      @NonNull CellView bonusProgramRules, @NonNull CellView bronzeLevelCell,
      @NonNull CellView goldLevelCell, @NonNull CellView platinumLevelCell,
      @NonNull CellView silverLevelCell, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bonusProgramRules = bonusProgramRules;
    this.bronzeLevelCell = bronzeLevelCell;
    this.goldLevelCell = goldLevelCell;
    this.platinumLevelCell = platinumLevelCell;
    this.silverLevelCell = silverLevelCell;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false; with attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_about_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only: if both bronzeLevelCell and toolbar are missing, the
      // exception names bronzeLevelCell because it is checked first.
      id = R.id.bonusProgramRules;
      CellView bonusProgramRules = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramRules == null) {
        break missingId;
      }

      id = R.id.bronzeLevelCell;
      CellView bronzeLevelCell = ViewBindings.findChildViewById(rootView, id);
      if (bronzeLevelCell == null) {
        break missingId;
      }

      id = R.id.goldLevelCell;
      CellView goldLevelCell = ViewBindings.findChildViewById(rootView, id);
      if (goldLevelCell == null) {
        break missingId;
      }

      id = R.id.platinumLevelCell;
      CellView platinumLevelCell = ViewBindings.findChildViewById(rootView, id);
      if (platinumLevelCell == null) {
        break missingId;
      }

      id = R.id.silverLevelCell;
      CellView silverLevelCell = ViewBindings.findChildViewById(rootView, id);
      if (silverLevelCell == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so the layout's root element must be of that type
      // or a ClassCastException is thrown.
      return new FragmentAboutBonusBinding((LinearLayout) rootView, bonusProgramRules,
          bronzeLevelCell, goldLevelCell, platinumLevelCell, silverLevelCell, toolbar);
    }
    // id holds the last value assigned, which is the view that failed, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
