/*
 * Wraps a loading layout whose root is a FrameLayout and exposes that root and its progress bar.
 * bind looks up the bar by id, fails with an exception naming the id if it is absent, and
 * otherwise builds the binding.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutMessageListLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutMessageListLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListLoadingBinding bind(@NonNull View rootView) {
    // container is the root itself, so container and getRoot return one object; a root of another
    // type fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    // The lookup searches the children of rootView for R.id.progress; a null result ends binding
    // with the resource name of that id.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
    }

    return new LayoutMessageListLoadingBinding((FrameLayout) rootView, container, progressBar);
  }
}
