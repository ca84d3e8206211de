/*
 * Binds the activity_registered_mail_login layout, whose root is a LinearLayout, to typed fields
 * for its titles, logo, four numbered icons, close icon and turn-on button. inflate creates the
 * view tree and passes the root to bind. bind resolves each child by id in a fixed order and stops
 * at the first one absent, reporting it by resource name. A successful bind creates the instance
 * through the private constructor, so every field is set and final for the binding's lifetime.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ActivityRegisteredMailLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView authEciaTitle;

  @NonNull
  public final AppCompatTextView authIdTitle;

  /**
   * Resolved from the id close, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView doneTitle;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView num1Icon;

  @NonNull
  public final AppCompatImageView num2Icon;

  @NonNull
  public final AppCompatImageView num3Icon;

  @NonNull
  public final AppCompatImageView num4Icon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Resolved from the id turnOnBtn and typed as a FrameLayout, not as a text view.
   */
  @NonNull
  public final FrameLayout turnOnButton;

  @NonNull
  public final AppCompatTextView turnOnText;

  @NonNull
  public final AppCompatTextView turnSettingsTitle;

  private ActivityRegisteredMailLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView authEciaTitle, @NonNull AppCompatTextView authIdTitle,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView doneTitle, @NonNull AppCompatTextView featureTitle,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView num1Icon,
      @NonNull AppCompatImageView num2Icon, @NonNull AppCompatImageView num3Icon,
      @NonNull AppCompatImageView num4Icon, @NonNull AppCompatTextView toolbarTitle,
      @NonNull FrameLayout turnOnButton, @NonNull AppCompatTextView turnOnText,
      @NonNull AppCompatTextView turnSettingsTitle) {
    this.rootView = rootView;
    this.authEciaTitle = authEciaTitle;
    this.authIdTitle = authIdTitle;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.doneTitle = doneTitle;
    this.featureTitle = featureTitle;
    this.logo = logo;
    this.num1Icon = num1Icon;
    this.num2Icon = num2Icon;
    this.num3Icon = num3Icon;
    this.num4Icon = num4Icon;
    this.toolbarTitle = toolbarTitle;
    this.turnOnButton = turnOnButton;
    this.turnOnText = turnOnText;
    this.turnSettingsTitle = turnSettingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredMailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root gets no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredMailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs;
    // the root is added to the parent only afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registered_mail_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredMailLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both authIdTitle
      // and logo missing, the exception names authIdTitle, because the block is left at the first
      // failure.
      id = R.id.authEciaTitle;
      AppCompatTextView authEciaTitle = ViewBindings.findChildViewById(rootView, id);
      if (authEciaTitle == null) {
        break missingId;
      }

      id = R.id.authIdTitle;
      AppCompatTextView authIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (authIdTitle == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself serves as the content
      // layout, so the constructor below receives the same view twice.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.doneTitle;
      AppCompatTextView doneTitle = ViewBindings.findChildViewById(rootView, id);
      if (doneTitle == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.num1Icon;
      AppCompatImageView num1Icon = ViewBindings.findChildViewById(rootView, id);
      if (num1Icon == null) {
        break missingId;
      }

      id = R.id.num2Icon;
      AppCompatImageView num2Icon = ViewBindings.findChildViewById(rootView, id);
      if (num2Icon == null) {
        break missingId;
      }

      id = R.id.num3Icon;
      AppCompatImageView num3Icon = ViewBindings.findChildViewById(rootView, id);
      if (num3Icon == null) {
        break missingId;
      }

      id = R.id.num4Icon;
      AppCompatImageView num4Icon = ViewBindings.findChildViewById(rootView, id);
      if (num4Icon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      FrameLayout turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      id = R.id.turnOnText;
      AppCompatTextView turnOnText = ViewBindings.findChildViewById(rootView, id);
      if (turnOnText == null) {
        break missingId;
      }

      id = R.id.turnSettingsTitle;
      AppCompatTextView turnSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnSettingsTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups succeed; several neighbouring parameters share a
      // type, so swapping two arguments would still compile and silently bind the wrong views.
      return new ActivityRegisteredMailLoginBinding((LinearLayout) rootView, authEciaTitle,
          authIdTitle, closeIcon, contentLayout, doneTitle, featureTitle, logo, num1Icon, num2Icon,
          num3Icon, num4Icon, toolbarTitle, turnOnButton, turnOnText, turnSettingsTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into its
    // package:type/entry name, so a missing doneTitle is reported by name rather than as an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
