/*
 * Binds the activity_description layout: a button, an included divider, an icon, a toolbar, and
 * title and description texts under a ConstraintLayout root. bind resolves each child by id in
 * order and wraps the divider's view in its own ViewDividerBinding. It returns the completed
 * binding, or throws naming the first missing id. inflate only creates the view tree and forwards
 * its root to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

public final class ActivityDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonWithProgressFrame button;

  /**
   * Holds the nested binding built from the view found under R.id.divider, not that view itself.
   */
  public final ViewDividerBinding divider;

  public final AppCompatImageView icon;

  /**
   * An androidx.appcompat Toolbar; bind casts to this class, so the layout must declare it or a
   * subclass.
   */
  public final Toolbar toolbar;

  /**
   * Found under tvDescription; the field names drop the tv and iv prefixes of the layout ids.
   */
  public final TextView description;

  public final TextView title;

  private ActivityDescriptionBinding(ConstraintLayout rootView,
      ButtonWithProgressFrame button, ViewDividerBinding divider,
      AppCompatImageView icon, Toolbar toolbar, TextView description,
      TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.icon = icon;
    this.toolbar = toolbar;
    this.description = description;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDescriptionBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.button;
      ButtonWithProgressFrame button = (ButtonWithProgressFrame) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before the icon, toolbar and text lookups, so anything it throws surfaces ahead of a
      // later missing-view error.
      ViewDividerBinding dividerBinding = ViewDividerBinding.bind(divider);

      id = R.id.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDescriptionBinding((ConstraintLayout) rootView, button, dividerBinding,
          icon, toolbar, description, title);
    }
    // If the divider lookup failed, id is R.id.divider here, because the break skips the nested
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
