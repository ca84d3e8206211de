/*
 * Binds the views of the item_event layout under a ConstraintLayout root: an action button, an
 * icon with its background and badge, a title, a subtitle, a second subtitle named for bonus text,
 * and a time label. inflate builds the layout and hands the root to bind. Bind looks up the eight
 * children in the order they are declared and stops at the first missing one with an exception
 * naming its id. Unlike the home screen card binding, this one has no separate container field, so
 * the root is reached only through getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;

/**
 * A calendar event card of the events screen: icon, texts and an action button.
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as plain View, so bind accepts any view class with this id, unlike the typed image and
   * text fields.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final AppCompatImageView iconBadge;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * A separate text view from subtitle; both are looked up and must exist, even if a caller shows
   * only one.
   */
  @NonNull
  public final AppCompatTextView subtitleForBonus;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind, with every argument already non-null.
   */
  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView icon, @NonNull View iconBackground, @NonNull AppCompatImageView iconBadge, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView subtitleForBonus, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.iconBadge = iconBadge;
    this.subtitle = subtitle;
    this.subtitleForBonus = subtitleForBonus;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id at the failed lookup: for example, a missing time view leaves id equal
    // to R.id.time, after the six earlier views were found.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      AppCompatImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleForBonus;
      AppCompatTextView subtitleForBonus = ViewBindings.findChildViewById(rootView, id);
      if (subtitleForBonus == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException here,
      // after all eight lookups have succeeded.
      return new ItemEventBinding((ConstraintLayout) rootView, actionButton, icon, iconBackground, iconBadge, subtitle, subtitleForBonus, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
