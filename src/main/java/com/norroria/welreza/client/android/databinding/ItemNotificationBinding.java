/*
 * Wraps the item_notification layout: a ConstraintLayout root containing an icon, a link button, a
 * message text, a messageLayout container and a time text. inflate builds the tree and passes it
 * to bind, which looks the five children up in order and returns a binding only if all are
 * present, otherwise throwing a NullPointerException that names the first absent ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ButtonView linkButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Stores the views as given; the private constructor is reached only from bind.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ButtonView linkButton,
      @NonNull AppCompatTextView message, @NonNull ConstraintLayout messageLayout,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.linkButton = linkButton;
    this.message = message;
    this.messageLayout = messageLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root from being added here; it is attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      // Each lookup searches the descendants of rootView; the root itself does not count as a
      // match.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linkButton;
      ButtonView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      // message and messageLayout are looked up independently from rootView, so their nesting in
      // the layout does not affect the search.
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, icon, linkButton, message,
          messageLayout, time);
    }
    // For a layout without a time view, id is R.id.time here, and the message ends in its id/time
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
