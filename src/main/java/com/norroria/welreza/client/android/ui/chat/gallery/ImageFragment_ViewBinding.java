/*
 * Connects the three view fields of an ImageFragment to the views in a given layout for
 * ButterKnife. The constructor performs the lookups, and unbind clears the fields again; one
 * unbind is allowed per binding.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing in the source view, naming the field in the
    // message.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    // Also checks that the view found is an ImageView, so a layout with another view type fails
    // right at binding.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mImageView = null;
    target.mErrorView = null;
  }
}
