/*
 * Binds the activity_gallery layout: an app bar, a plain bottom view, and content and top
 * FrameLayouts under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves four children by id and returns the binding, or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;

public final class ActivityGalleryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBar appBar;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view class under bottom_view.
   */
  public final View bottomView;

  public final FrameLayout contentContainer;

  public final FrameLayout topView;

  private ActivityGalleryBinding(ConstraintLayout rootView, AppBar appBar,
      View bottomView, FrameLayout contentContainer,
      FrameLayout topView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.contentContainer = contentContainer;
    this.topView = topView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGalleryBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // Uses appBar in camel case, a different id constant from the appbar used by the base
      // binding.
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The snake_case ids content_container, bottom_view and top_view map to camelCase field
      // names.
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((ConstraintLayout) rootView, appBar, bottomView,
          contentContainer, topView);
    }
    // getResourceName maps the failed id back to its name, for example one ending in id/top_view
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
