/*
 * Ties the post office map activity's toolbar and floating-button container to views found under
 * the given root, and clears both fields again in unbind. unbind may be called once only and
 * throws IllegalStateException on a second call.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import viewbinding.ViewFinder;

public final class PostOfficeMapActivity_ViewBinding implements Unbinder {
  private PostOfficeMapActivity target;

  public PostOfficeMapActivity_ViewBinding(PostOfficeMapActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    target.mFabContainer = ViewFinder.findRequiredViewAsType(source, R.ViewIds.secondary_content_container, "field 'mFabContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PostOfficeMapActivity target = this.target;
    // The guard works because this.target is nulled right after being read, so a repeated call
    // sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFabContainer = null;
  }
}
