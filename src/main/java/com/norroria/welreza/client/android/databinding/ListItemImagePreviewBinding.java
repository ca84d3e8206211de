/*
 * Holds typed references to an image preview list item: a FrameLayout root with an image view and
 * a delete-image view inside it. The static bind looks up both children by id under a given root
 * and builds the binding only when each is found; otherwise it throws with the resource name of
 * the first missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView image;

  private ListItemImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImagePreviewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      // deleteImage is looked up before image, so when both children are missing the exception
      // names deleteImage.
      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; a root of another type
      // fails here with ClassCastException rather than the missing-view message.
      return new ListItemImagePreviewBinding((FrameLayout) rootView, deleteImage, image);
    }
    // getResourceName turns the int id into its package:type/entry name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
