/*
 * Binds the user_settings_activity layout, whose LinearLayout root holds an app bar divider, a
 * FrameLayout content container and a Toolbar. bind checks the three child ids in turn and throws
 * with the resource name of the first one absent. The inflate overloads only create the root and
 * hand it to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class UserSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View appbarDivider;

  @NonNull
  public final FrameLayout primaryContentContainer;

  /**
   * Same object as rootView; bind derives both from the one root view.
   */
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final Toolbar toolbar;

  private UserSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View appbarDivider, @NonNull FrameLayout primaryContentContainer,
      @NonNull LinearLayout activityLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarDivider = appbarDivider;
    this.primaryContentContainer = primaryContentContainer;
    this.activityLayout = activityLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done separately, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.user_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbarDivider;
      View appbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appbarDivider == null) {
        break missingId;
      }

      id = R.id.primary_content_container;
      FrameLayout primaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContentContainer == null) {
        break missingId;
      }

      // No lookup is made for this field; the root itself is cast. A non-LinearLayout root
      // therefore fails with ClassCastException before the toolbar is checked.
      LinearLayout activityLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UserSettingsActivityBinding((LinearLayout) rootView, appbarDivider,
          primaryContentContainer, activityLayout, toolbar);
    }
    // Names whichever of appbarDivider, primary_content_container or toolbar was found absent
    // first, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
