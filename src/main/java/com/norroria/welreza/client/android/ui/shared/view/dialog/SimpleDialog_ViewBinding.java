/*
 * Extends the base dialog binding with one more field, the message text. The superclass
 * constructor binds its views first. unbind clears the message field before handing off to the
 * superclass unbind.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialog_ViewBinding;

import butterknife.internal.Utils;

public class SimpleDialog_ViewBinding extends BaseDialog_ViewBinding {
  /**
   * Separate from the superclass state, so the null check in unbind guards only this level.
   */
  private SimpleDialog target;

  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageView = null;

    super.unbind();
  }
}
