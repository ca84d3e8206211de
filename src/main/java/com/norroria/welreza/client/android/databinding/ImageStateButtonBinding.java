/*
 * Wraps the views of the image_state_button layout so callers reach its image, title, subtitle,
 * count text and text container through typed fields. inflate creates the layout and hands its top
 * view to bind, which finds each child by ID. The private constructor only stores what bind found,
 * so every field of a returned instance is non-null. If the layout lacks any of the five required
 * IDs, bind throws a NullPointerException that names that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ImageStateButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final AppCompatImageView imageStateButton;

  @NonNull
  public final AppCompatTextView subtitleStateButton;

  @NonNull
  public final LinearLayout textStateButtonLayout;

  @NonNull
  public final AppCompatTextView titleStateButton;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ImageStateButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView countTextView, @NonNull AppCompatImageView imageStateButton,
      @NonNull AppCompatTextView subtitleStateButton,
      @NonNull LinearLayout textStateButtonLayout, @NonNull AppCompatTextView titleStateButton) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.imageStateButton = imageStateButton;
    this.subtitleStateButton = subtitleStateButton;
    this.textStateButtonLayout = textStateButtonLayout;
    this.titleStateButton = titleStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, and
    // bind needs that view; attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageStateButtonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, after a break out of the labelled block, the error can
    // name the missing view; for example, if countTextView is found but imageStateButton is not,
    // id still holds R.id.imageStateButton.
    int id;
    missingId: {
      id = R.id.countTextView;
      AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.imageStateButton;
      AppCompatImageView imageStateButton = ViewBindings.findChildViewById(rootView, id);
      if (imageStateButton == null) {
        break missingId;
      }

      id = R.id.subtitleStateButton;
      AppCompatTextView subtitleStateButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStateButton == null) {
        break missingId;
      }

      id = R.id.textStateButtonLayout;
      LinearLayout textStateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (textStateButtonLayout == null) {
        break missingId;
      }

      id = R.id.titleStateButton;
      AppCompatTextView titleStateButton = ViewBindings.findChildViewById(rootView, id);
      if (titleStateButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ImageStateButtonBinding((LinearLayout) rootView, countTextView, imageStateButton,
          subtitleStateButton, textStateButtonLayout, titleStateButton);
    }
    // Reached only by a break; getResourceName turns the stored ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
