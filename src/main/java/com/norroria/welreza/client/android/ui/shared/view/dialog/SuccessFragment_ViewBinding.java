/*
 * Stores the fragment's success label, found by id under its root view, in the label field; unbind
 * releases it, and a second call throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

public final class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  public SuccessFragment_ViewBinding(SuccessFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView stops binding with an exception.
    target.label = Utils.findRequiredViewAsType(source, R.id.success_label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
