/*
 * Binds the fragment_image_gallery layout, a FrameLayout holding a pager and a progress bar, to
 * typed fields. Both inflate overloads attach the view if asked and then delegate to bind. bind
 * resolves image_pager before progressBar and fails with the resource name of the first id that is
 * absent.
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

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.HackyViewPager;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from R.id.image_pager. The field name is the camelCase form of that snake_case id.
   */
  @NonNull
  public final HackyViewPager imagePager;

  @NonNull
  public final MaterialProgressBar progressBar;

  private FragmentImageGalleryBinding(@NonNull FrameLayout root,
      @NonNull HackyViewPager imagePager, @NonNull MaterialProgressBar progressBar) {
    this.root = root;
    this.imagePager = imagePager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. A true attachToParent then requires that
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.image_pager;
      HackyViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. The root cast expects the layout's top element to
      // be a FrameLayout, or a ClassCastException follows.
      return new FragmentImageGalleryBinding((FrameLayout) rootView, imagePager, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
