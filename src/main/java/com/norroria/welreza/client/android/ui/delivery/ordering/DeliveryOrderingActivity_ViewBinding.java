/*
 * Looks up the toolbar in the source view and stores it in the ordering activity's mToolbar when
 * constructed; unbind clears both the binder's target and that field, and a second unbind throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import binding.ViewFinder;

public final class DeliveryOrderingActivity_ViewBinding implements Unbinder {
  private DeliveryOrderingActivity target;

  public DeliveryOrderingActivity_ViewBinding(DeliveryOrderingActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
