/*
 * Finds the five views of a BaseMvpDialog layout by resource id, assigns them to the dialog's
 * fields and clears those fields on unbind. It installs no listeners, so unbind only drops
 * references. Each lookup is required: a view absent from source makes the constructor fail
 * instead of leaving a field null.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

public class BaseMvpDialog_ViewBinding implements Unbinder {
    private BaseMvpDialog target;

    public BaseMvpDialog_ViewBinding(final BaseMvpDialog target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'mButtonsContainer'", ViewGroup.class);
        target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.negative, "field 'mNegativeButton'", TextView.class);
        target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.positive, "field 'mPositiveButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled; a
        // second call finds null and throws.
        final BaseMvpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mContent = null;
        target.mTitleView = null;
        target.mButtonsContainer = null;
        target.mNegativeButton = null;
        target.mPositiveButton = null;
    }
}
