package com.norroria.welreza.client.android.ui.shared.widget;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class AppBar_ViewBinding implements Unbinder {
  private AppBar target;

  public AppBar_ViewBinding(AppBar target, View source) {
    this.target = target;

    // Throws if R.id.toolbar is missing or not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AppBar target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
