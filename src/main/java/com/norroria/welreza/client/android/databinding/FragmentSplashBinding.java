/*
 * Binds the splash layout, a FrameLayout root holding an image, a progress bar and a nested
 * feature-discovery layout, into one holder. inflate builds the view tree from
 * R.layout.fragment_splash and hands it to bind. bind resolves each child by ID, wraps the nested
 * layout in its own binding, and throws with the resource name of the first ID it cannot find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FeatureDiscoverySplashBinding featureDiscovery;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final MaterialProgressBar progressV;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FeatureDiscoverySplashBinding featureDiscovery, @NonNull ImageView ivSplash,
      @NonNull MaterialProgressBar progressV) {
    this.rootView = rootView;
    this.container = container;
    this.featureDiscovery = featureDiscovery;
    this.ivSplash = ivSplash;
    this.progressV = progressV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The view is added below only when asked, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.featureDiscovery;
      View featureDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (featureDiscovery == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and does
      // not go through the missing-ID message below.
      FeatureDiscoverySplashBinding binding_featureDiscovery = FeatureDiscoverySplashBinding.bind(featureDiscovery);

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.progressV;
      MaterialProgressBar progressV = ViewBindings.findChildViewById(rootView, id);
      if (progressV == null) {
        break missingId;
      }

      return new FragmentSplashBinding((FrameLayout) rootView, container, binding_featureDiscovery,
          ivSplash, progressV);
    }
    // id still holds the last ID tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
