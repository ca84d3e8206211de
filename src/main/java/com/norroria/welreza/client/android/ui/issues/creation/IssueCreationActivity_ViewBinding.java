/*
 * Binds IssueCreationActivity's toolbar field to its view and clears it again. The constructor
 * looks up R.id.toolbar in the source view and fails if it is absent or is not a TypefaceToolbar.
 * unbind nulls the field and may run only once.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueCreationActivity_ViewBinding implements Unbinder {
    private IssueCreationActivity target;

    public IssueCreationActivity_ViewBinding(IssueCreationActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override
    public void unbind() {
        IssueCreationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
