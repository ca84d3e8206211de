/*
 * Binds the fragment_base_web_view layout, whose root is a ViewAnimator holding an error text, a
 * progress bar and a WebView. bind takes the animator directly from the root rather than by id, so
 * animator and getRoot return the same object. The other three children are looked up in the order
 * error, progress, web_view. The first one missing raises a NullPointerException naming it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * Same instance as rootView, because the layout's root element is the animator.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final TypefaceTextView error;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final WebView webView;

  private FragmentBaseWebViewBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull TypefaceTextView error,
      @NonNull MaterialProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animator = animator;
    this.error = error;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ViewAnimator fails with
      // ClassCastException before the missing-view check; the root itself cannot be missing, so no
      // break is needed.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.error;
      TypefaceTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBaseWebViewBinding((ViewAnimator) rootView, animator, error, progress,
          webView);
    }
    // For example, a missing progress bar puts a resource name ending in id/progress into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
