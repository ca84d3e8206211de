/*
 * Assigns a UserProfileActivity's mToolbar from the toolbar id as a TypefaceToolbar, and unbind
 * clears it.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class UserProfileActivity_ViewBinding implements Unbinder
{
    private UserProfileActivity target;

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override public void unbind()
    {
        UserProfileActivity target = this.target;
        // A null target marks a binding that is already released, so a second unbind throws
        // instead of touching the activity again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
