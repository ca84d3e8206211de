/*
 * Puts the delivery evaluation activity's toolbar into its mToolbar field on construction, using
 * Butter Knife's Utils with an R.id identifier, and clears it on unbind.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import butterknife.internal.Utils;

public class DeliveryEvaluationFeedbackActivity_ViewBinding implements Unbinder {
  private DeliveryEvaluationFeedbackActivity target;

  public DeliveryEvaluationFeedbackActivity_ViewBinding(DeliveryEvaluationFeedbackActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the view is missing or of another type, so a layout
    // without this toolbar fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    DeliveryEvaluationFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
