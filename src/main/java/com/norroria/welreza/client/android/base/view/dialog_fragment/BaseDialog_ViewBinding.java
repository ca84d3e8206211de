/*
 * Wires the dialog's title, button container and negative and positive buttons into fields of the
 * BaseDialog passed in, looking each one up in the source view at construction, and clears them
 * again on unbind. Construction comes first; unbind may run only once, since a second call finds
 * target null and throws.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import binding.ViewFinder;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    target.mTitleView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.title, "field 'mTitleView'", TextView.class);
    target.mButtonsContainer = ViewFinder.findRequiredViewAsType(source, R.ViewIds.buttons_container, "field 'mButtonsContainer'", ViewGroup.class);
    target.mNegativeButton = ViewFinder.findRequiredViewAsType(source, R.ViewIds.negative, "field 'mNegativeButton'", TextView.class);
    target.mPositiveButton = ViewFinder.findRequiredViewAsType(source, R.ViewIds.positive, "field 'mPositiveButton'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // Copying target into a local before clearing the field lets the view fields below still be
    // nulled, and the exception is how a repeated unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mButtonsContainer = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }
}
