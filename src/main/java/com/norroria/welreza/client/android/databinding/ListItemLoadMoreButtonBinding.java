/*
 * Binds a load-more list item: a FrameLayout root holding a TypefaceTextView button and a
 * ShimmerLinearLayout progress view. bind checks load_more_btn first and load_more_progress
 * second, throwing with the resource name of the first one absent; container is not looked up but
 * is the root itself.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemLoadMoreButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id load_more_btn, not under an id matching this field name.
   */
  @NonNull
  public final TypefaceTextView loadMoreButton;

  /**
   * Same object as rootView; both fields refer to the one FrameLayout root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerLinearLayout loadMoreProgress;

  private ListItemLoadMoreButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView loadMoreButton, @NonNull FrameLayout container,
      @NonNull ShimmerLinearLayout loadMoreProgress) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
    this.container = container;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadMoreButtonBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.load_more_btn;
      TypefaceTextView loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // This cast runs after the button lookup but before the progress lookup, so a root that is
      // not a FrameLayout throws ClassCastException here even if load_more_progress is also
      // missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.load_more_progress;
      ShimmerLinearLayout loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // Reaching this point means both children were found under the root.
      return new ListItemLoadMoreButtonBinding((FrameLayout) rootView, loadMoreButton, container,
          loadMoreProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
