/*
 * Binds the activity's toolbar: the constructor looks up R.id.toolbar in the given view as a
 * TypefaceToolbar and stores it in mToolbar, and unbind clears that field and the activity
 * reference.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueDetailsActivity_ViewBinding implements Unbinder {

    private IssueDetailsActivity activity;

    public IssueDetailsActivity_ViewBinding(final IssueDetailsActivity activity, final View view) {

        this.activity = activity;

        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);

    }

    @Override
    public void unbind() {

        final IssueDetailsActivity activity = this.activity;

        // The reference is nulled on the first unbind, so any second call lands here and throws.
        if (activity == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        this.activity = null;
        activity.mToolbar = null;

    }

}
