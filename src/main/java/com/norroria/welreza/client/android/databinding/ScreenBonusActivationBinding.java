/*
 * Gives typed access to the bonus activation screen, a RelativeLayout with a toolbar, an info
 * cell, an agreement text and an activation button. The inflate overloads create the screen layout
 * and hand the root to bind. bind looks up the four children in order and throws, naming the first
 * absent one; otherwise it builds the binding.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class ScreenBonusActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedButtonView bonusProgramActivationButton;

  @NonNull
  public final AppCompatTextView bonusProgramAgreement;

  @NonNull
  public final CellView infoTextCell;

  @NonNull
  public final Toolbar toolbar;

  private ScreenBonusActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedButtonView bonusProgramActivationButton,
      @NonNull AppCompatTextView bonusProgramAgreement, @NonNull CellView infoTextCell,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bonusProgramActivationButton = bonusProgramActivationButton;
    this.bonusProgramAgreement = bonusProgramAgreement;
    this.infoTextCell = infoTextCell;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBonusActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBonusActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the inflated root itself rather than the
    // parent; when attaching, the parent must not be null.
    View root = inflater.inflate(R.layout.screen_bonus_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBonusActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // First lookup; if the activation button is missing, the others are not tried and the
      // message names bonusProgramActivationButton.
      id = R.id.bonusProgramActivationButton;
      ExtendedButtonView bonusProgramActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramActivationButton == null) {
        break missingId;
      }

      id = R.id.bonusProgramAgreement;
      AppCompatTextView bonusProgramAgreement = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramAgreement == null) {
        break missingId;
      }

      id = R.id.infoTextCell;
      CellView infoTextCell = ViewBindings.findChildViewById(rootView, id);
      if (infoTextCell == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a wrong root type
      // with all children present throws ClassCastException, not the missing-view error.
      return new ScreenBonusActivationBinding((RelativeLayout) rootView,
          bonusProgramActivationButton, bonusProgramAgreement, infoTextCell, toolbar);
    }
    // getResourceName turns the stored id into package:type/entry form, for example ending in
    // ':id/toolbar' when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
