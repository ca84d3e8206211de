/*
 * Assigns the toolbar view found under R.id.toolbar in the given source view to the activity's
 * mToolbar, and unbind clears that field again.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import bindings.ViewFinder;

public class BlankGeneratorActivity_ViewBinding implements Unbinder {
  private BlankGeneratorActivity target;

  public BlankGeneratorActivity_ViewBinding(BlankGeneratorActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is nulled, so a second call throws while the
    // first call can still clear mToolbar.
    BlankGeneratorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
