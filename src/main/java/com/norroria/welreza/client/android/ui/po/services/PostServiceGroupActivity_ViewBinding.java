/*
 * Stores the post service group activity's toolbar, found in the source view, in mToolbar on
 * construction; unbind nulls that field and the binder's target.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import binding.ViewFinder;

public final class PostServiceGroupActivity_ViewBinding implements Unbinder {
  private PostServiceGroupActivity target;

  public PostServiceGroupActivity_ViewBinding(PostServiceGroupActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    PostServiceGroupActivity target = this.target;
    // Unbind is one-shot: the check against a cleared target turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
