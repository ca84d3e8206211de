/*
 * Binds the photo list item's views to an ImageUriAdapter.ViewHolder through ButterKnife's Utils
 * lookups, and routes two debounced click listeners to the holder's onImageClick and
 * onRemoveButtonClick. unbind later clears the holder's fields and both listeners.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class ImageUriAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ImageUriAdapter.ViewHolder target;

  private View imageClickView;

  private View removeButtonView;

  public ImageUriAdapter$ViewHolder_ViewBinding(final ImageUriAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view found here serves as both the image field and a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    target.removeImageContainer = Utils.findRequiredViewAsType(source, R.id.remove_image_container, "field 'removeImageContainer'", ViewGroup.class);
    // The holder has no field for the remove button, so only this binding's reference lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.remove_image_btn, "method 'onRemoveButtonClick'");
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageUriAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.removeImageContainer = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
