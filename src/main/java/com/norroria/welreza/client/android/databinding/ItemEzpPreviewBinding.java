/*
 * Holds typed references to the five child views of the item_ezp_preview layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind looks up each required child by id. It either returns a binding holding all five or throws,
 * naming the first id it could not find. Nothing is cached, so each inflate or bind call returns a
 * new binding tied to the tree it was given.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;

/**
 * One attached photo of an electronic notice: its image, a file icon, the upload progress and the
 * retry and delete buttons.
 */
public final class ItemEzpPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final View retry;

  private ItemEzpPreviewBinding(@NonNull FrameLayout rootView, @NonNull View delete,
      @NonNull ImageView image, @NonNull ImageView ivIcon,
      @NonNull ContentLoadingProgressBar progress, @NonNull View retry) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no layout params from a container and stays
    // detached, so the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view below keeps the return value equal
    // to the layout's own root. Inflating with true would return the parent instead, and bind
    // would then cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.item_ezp_preview, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzpPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemEzpPreviewBinding((FrameLayout) rootView, delete, image, ivIcon, progress,
          retry);
    }
    // getResourceName turns the failed id into its full resource name, in the form
    // package:id/retry when the retry view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
