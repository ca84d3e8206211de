/*
 * Extends the base dialog binding with the message view of SimpleMvpDialog: the parent constructor
 * binds the shared views first, then this class adds R.id.message.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.view.View;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

public class SimpleMvpDialog_ViewBinding extends BaseMvpDialog_ViewBinding {
    private SimpleMvpDialog target;

    public SimpleMvpDialog_ViewBinding(SimpleMvpDialog target, View source) {
        super(target, source);
        this.target = target;

        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", TextView.class);
    }

    @Override
    public void unbind() {
        final SimpleMvpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mMessageView = null;

        // Runs last, after this class has nulled its own field; the parent keeps a separate target
        // reference, so its own check still passes on the first call.
        super.unbind();
    }
}
