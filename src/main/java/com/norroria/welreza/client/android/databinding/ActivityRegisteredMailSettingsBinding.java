/*
 * Binds the activity_registered_mail_settings layout, rooted in a ConstraintLayout, to typed
 * fields for an address list, an email input, name rows, a progress bar and action buttons.
 * inflate builds the view tree and passes the root to bind. bind resolves thirteen children by id
 * in a fixed order and throws, naming the first missing id, before any instance exists. The
 * private constructor only stores the found views, so a binding is either complete or never
 * created.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

public final class ActivityRegisteredMailSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; bind sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView addresses;

  /**
   * Resolved from the id close, the same R.id constant the login binding uses for its close icon.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ClearProgressInputView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView gosMailName;

  @NonNull
  public final AppCompatTextView localMailName;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatImageView nameLogo;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final MaterialProgressBar progress;

  /**
   * Resolved from the id sendAgainBtn, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView sendAgainButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Resolved from turnOnBtn as an AppCompatTextView, while the login layout uses the same id for a
   * FrameLayout, so code shared by both screens cannot assume one view type for it.
   */
  @NonNull
  public final AppCompatTextView turnOnButton;

  private ActivityRegisteredMailSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addresses, @NonNull AppCompatImageView closeIcon,
      @NonNull ClearProgressInputView email, @NonNull LinearLayout emailLayout,
      @NonNull AppCompatTextView gosMailName, @NonNull AppCompatTextView localMailName,
      @NonNull LinearLayout nameLayout, @NonNull AppCompatImageView nameLogo,
      @NonNull AppCompatTextView nameTitle, @NonNull MaterialProgressBar progress,
      @NonNull AppCompatTextView sendAgainButton, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView turnOnButton) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.closeIcon = closeIcon;
    this.email = email;
    this.emailLayout = emailLayout;
    this.gosMailName = gosMailName;
    this.localMailName = localMailName;
    this.nameLayout = nameLayout;
    this.nameLogo = nameLogo;
    this.nameTitle = nameTitle;
    this.progress = progress;
    this.sendAgainButton = sendAgainButton;
    this.toolbarTitle = toolbarTitle;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredMailSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredMailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns the layout root for bind; attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registered_mail_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredMailSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // A missing view ends the lookups at once, so later ids are never checked: if addresses and
      // email are both absent, the error names addresses only.
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.email;
      ClearProgressInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.gosMailName;
      AppCompatTextView gosMailName = ViewBindings.findChildViewById(rootView, id);
      if (gosMailName == null) {
        break missingId;
      }

      id = R.id.localMailName;
      AppCompatTextView localMailName = ViewBindings.findChildViewById(rootView, id);
      if (localMailName == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameLogo;
      AppCompatImageView nameLogo = ViewBindings.findChildViewById(rootView, id);
      if (nameLogo == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendAgainBtn;
      AppCompatTextView sendAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      AppCompatTextView turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new ActivityRegisteredMailSettingsBinding((ConstraintLayout) rootView, addresses,
          closeIcon, email, emailLayout, gosMailName, localMailName, nameLayout, nameLogo,
          nameTitle, progress, sendAgainButton, toolbarTitle, turnOnButton);
    }
    // id holds the lookup that failed, so the message names exactly that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
