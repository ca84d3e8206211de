/*
 * Fills the dialog's input field from the inflated view and clears it again on unbind, after the
 * base dialog binding has done its own part. Unbinding a second time throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.rename;

import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog_ViewBinding;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public class RenameTrackingDialog_ViewBinding extends BaseMvpDialog_ViewBinding {
  private RenameTrackingDialog target;

  public RenameTrackingDialog_ViewBinding(RenameTrackingDialog target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if R.id.input is missing or is not a
    // ClearProgressInputView.
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputView'", ClearProgressInputView.class);
  }

  @Override
  public void unbind() {
    RenameTrackingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;

    // The subclass field is cleared first, then the base binding releases its own fields.
    super.unbind();
  }
}
