/*
 * Binds the fragment_jam_job layout, a FrameLayout with an error view, a progress bar and a
 * WebView, to typed fields. inflate attaches the root if asked and hands it to bind, which checks
 * error, progress and webView in that order. The container field is the root itself, so getRoot
 * and container return the same object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.EmptyView;

public final class FragmentJamJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EmptyView error;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  private FragmentJamJobBinding(@NonNull FrameLayout root, @NonNull EmptyView error,
      @NonNull ProgressBar progress, @NonNull FrameLayout container, @NonNull WebView webView) {
    this.root = root;
    this.error = error;
    this.progress = progress;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentJamJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. A true attachToParent then needs that
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_jam_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJamJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.error;
      EmptyView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below rootView, not rootView itself, so the
      // root is taken directly by cast and serves as both root and container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three lookups succeeded. rootView is cast again and is the same object as container.
      return new FragmentJamJobBinding((FrameLayout) rootView, error, progress, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
