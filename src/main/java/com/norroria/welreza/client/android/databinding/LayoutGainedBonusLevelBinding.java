/*
 * Binds a ConstraintLayout root to two image views and two text views. bind looks them up in the
 * order info icon, level icon, subtitle, title, breaks out at the first that is absent and throws
 * with its resource name. When all four exist, it casts the root and passes everything to the
 * private constructor. getRoot returns that same root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutGainedBonusLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private LayoutGainedBonusLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView levelIcon,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.levelIcon = levelIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGainedBonusLevelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.infoIcon;
      // A view with this id whose class is not AppCompatImageView fails with ClassCastException at
      // this assignment, not with the missing-view message.
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed; the root cast comes last, so missing
      // children are reported before a wrong root type.
      return new LayoutGainedBonusLevelBinding((ConstraintLayout) rootView, infoIcon, levelIcon,
          subtitle, title);
    }
    // For example, if both subtitle and title are absent, id holds R.id.subtitle when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
