/*
 * Gives typed access to the five required children of the fragment_c2c_prof_onboarding layout and
 * to its LinearLayout root. inflate builds the view tree from the layout resource and passes the
 * root to bind. bind looks each child up by id in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. Callers reach the views through the public final
 * fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.feature.qrAuth.widget.PromoCellView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

/**
 * The constructor is private, so every instance comes from bind, and every field holds a view that
 * bind found non-null.
 */
public final class FragmentC2cProfOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedButtonView actionButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final AppCompatTextView c2cProfAboutButton;

  @NonNull
  public final PromoCellView description;

  private FragmentC2cProfOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedButtonView actionButton, @NonNull AppCompatImageView backButton,
      @NonNull TextView bonusTitle, @NonNull AppCompatTextView c2cProfAboutButton,
      @NonNull PromoCellView description) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.bonusTitle = bonusTitle;
    this.c2cProfAboutButton = c2cProfAboutButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentC2cProfOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false makes it
    // return the layout root itself instead of parent. Attaching is then done by hand, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_c2c_prof_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentC2cProfOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      ExtendedButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.c2cProfAboutButton;
      AppCompatTextView c2cProfAboutButton = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfAboutButton == null) {
        break missingId;
      }

      id = R.id.description;
      PromoCellView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout fails here with a ClassCastException, and only after all five children were
      // found.
      return new FragmentC2cProfOnboardingBinding((LinearLayout) rootView, actionButton, backButton,
          bonusTitle, c2cProfAboutButton, description);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If both actionButton and backButton are absent, only actionButton is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
