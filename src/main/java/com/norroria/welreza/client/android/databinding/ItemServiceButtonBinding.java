/*
 * Binds item_service_button, whose LinearLayout root holds an icon, a ContentLoadingProgressBar
 * and a title. inflate builds the tree and hands its root to bind, which looks up those three
 * children in that order and throws on the first one not found.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemServiceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind calls it only after all three lookups return non-null.
   */
  private ItemServiceButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ContentLoadingProgressBar progress, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes attachToRoot false so the parent only supplies layout params. Attaching, when asked
   * for, goes through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemServiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookups. A root of another type fails with
      // ClassCastException, not the missing-id message.
      return new ItemServiceButtonBinding((LinearLayout) rootView, icon, progress, title);
    }
    // For example, with icon found and progress absent, id holds R.id.progress, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
