/*
 * Looks up the progress, image and error views of an ImageFragment in the given view and stores
 * them in the fragment's fields. unbind nulls all three, and a second unbind throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // The progress and error views are kept as plain View, while the image must be an ImageView.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mProgressView = null;
    target.mImageView = null;
    target.mErrorView = null;
  }
}
