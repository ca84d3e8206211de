/*
 * Fills the activity's mToolbar from the source view by the id toolbar, and unbind sets it back to
 * null. unbind works once: it drops its target first, so a second call throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueScannerActivity_ViewBinding implements Unbinder {
    private IssueScannerActivity target;

    public IssueScannerActivity_ViewBinding(IssueScannerActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override
    public void unbind() {
        IssueScannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
