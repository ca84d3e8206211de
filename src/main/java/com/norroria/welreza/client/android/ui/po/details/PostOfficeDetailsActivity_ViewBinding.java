/*
 * Binds the post office details activity's toolbar through Butter Knife's Utils with R.id.toolbar,
 * and releases it on unbind, which may be called only once.
 */
package com.norroria.welreza.client.android.ui.po.details;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import butterknife.internal.Utils;

public final class PostOfficeDetailsActivity_ViewBinding implements Unbinder {
  private PostOfficeDetailsActivity target;

  public PostOfficeDetailsActivity_ViewBinding(PostOfficeDetailsActivity target, View source) {
    this.target = target;

    // Utils raises IllegalStateException if no toolbar view is found or if it is not a
    // TypefaceToolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    PostOfficeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
