/*
 * Wraps an already inflated image screen, whose FrameLayout root holds an error text and a
 * zoomable PhotoView, in typed fields. bind is the only factory here, so the caller inflates the
 * layout first and passes its root in. Lookups run error first, then image, and the first one
 * absent is reported by resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TypefaceTextView error;

  @NonNull
  public final PhotoView image;

  private FragmentImageBinding(@NonNull FrameLayout root, @NonNull TypefaceTextView error,
      @NonNull PhotoView image) {
    this.root = root;
    this.error = error;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.error;
      // findChildViewById searches beneath rootView, so the error view must be a descendant of it.
      // If it is absent, the block exits here and the image id is never checked.
      TypefaceTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentImageBinding((FrameLayout) rootView, error, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
