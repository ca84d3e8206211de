/*
 * Binds the activity_feature_description layout: an action button, a ScrollView, a Material
 * toolbar, and confirm and description texts inside a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind. bind resolves five children by id in a fixed order and returns
 * the filled binding, or throws naming the first id it could not resolve.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class ActivityFeatureDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under bAction; the layout's declared class must match the imported ButtonView for the
   * cast to pass.
   */
  public final ButtonView actionButton;

  public final ScrollView scrollView;

  /**
   * The cast needs a MaterialToolbar, so a plain appcompat Toolbar in the layout would fail with
   * ClassCastException.
   */
  public final MaterialToolbar toolbar;

  public final TextView confirm;

  public final TextView description;

  private ActivityFeatureDescriptionBinding(ConstraintLayout rootView,
      ButtonView actionButton, ScrollView scrollView,
      MaterialToolbar toolbar, TextView confirm, TextView description) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.confirm = confirm;
    this.description = description;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFeatureDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeatureDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to the inflater, so the returned root is
    // still the inflated view.
    View root = inflater.inflate(R.layout.activity_feature_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeatureDescriptionBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.bAction;
      ButtonView actionButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The id is sv, so if the ScrollView is absent the message reports that short resource name.
      id = R.id.sv;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // All five children exist at this point, and the root cast to ConstraintLayout comes last.
      return new ActivityFeatureDescriptionBinding((ConstraintLayout) rootView, actionButton,
          scrollView, toolbar, confirm, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
