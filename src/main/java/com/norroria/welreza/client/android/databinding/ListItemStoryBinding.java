/*
 * Binds a single story thumbnail. inflate creates the list_item_story layout without attaching it,
 * and adds it to parent only when attachToParent is true. bind finds the ShapeableImageView
 * siv_image inside the FrameLayout root. If that child is absent, bind throws a
 * NullPointerException naming siv_image; otherwise it returns a holder with final fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;

public final class ListItemStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShapeableImageView image;

  private ListItemStoryBinding(@NonNull FrameLayout root, @NonNull ShapeableImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.siv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast happens only after the child was found, so a missing image is reported
      // before a wrong root type would be.
      return new ListItemStoryBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
