/*
 * Adds the dialog's two option rows, camera and gallery, on top of the base MVP dialog binding.
 * Each row is stored in a dialog field, and its click calls the matching handler. The superclass
 * binds first in the constructor. unbind clears this level's fields and listeners, then delegates
 * to the superclass, and throws if this level was already unbound.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import android.view.View;
import android.widget.LinearLayout;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog_ViewBinding;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class AttachImageDialog_ViewBinding extends BaseMvpDialog_ViewBinding {
  private AttachImageDialog target;

  /**
   * Held apart from mCameraView so the listener can be removed after the dialog's field is nulled;
   * galleryView plays the same role for the gallery row.
   */
  private View cameraView;

  private View galleryView;

  public AttachImageDialog_ViewBinding(final AttachImageDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attach_from_camera, "field 'mCameraView' and method 'onAttachFromCameraClick'");
    target.mCameraView = Utils.castView(view, R.id.attach_from_camera, "field 'mCameraView'", LinearLayout.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
        target.onAttachFromCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_from_gallery, "field 'mGalleryView' and method 'onAttachFromGalleryClick'");
    target.mGalleryView = Utils.castView(view, R.id.attach_from_gallery, "field 'mGalleryView'", LinearLayout.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachFromGalleryClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttachImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mGalleryView = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;

    // The superclass is unbound last, after this level's views and listeners are released.
    super.unbind();
  }
}
