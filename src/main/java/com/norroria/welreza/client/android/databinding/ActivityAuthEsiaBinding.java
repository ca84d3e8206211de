/*
 * Binds the activity_auth_esia layout, whose ConstraintLayout root holds a progress bar, a toolbar
 * and a WebView. inflate creates the tree, and bind resolves the three children, throwing a
 * NullPointerException that names the first missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

public final class ActivityAuthEsiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its id: bind finds this view under R.id.progress, so renaming the
   * field does not change the lookup.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityAuthEsiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthEsiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is progress, toolbar, webView; if both the progress bar and the WebView are
      // absent, the error names only the progress id.
      id = R.id.progress;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings in this package, this one casts the root to
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityAuthEsiaBinding((ConstraintLayout) rootView, progressBar, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAuthEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_esia, parent, false);
    // With attachToParent true, a null parent makes addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
