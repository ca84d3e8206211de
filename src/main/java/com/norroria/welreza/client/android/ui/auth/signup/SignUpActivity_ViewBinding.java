/*
 * Fills a SignUpActivity's mToolbar field with the toolbar view as a TypefaceToolbar, and sets the
 * field back to null on unbind.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class SignUpActivity_ViewBinding implements Unbinder
{
    private SignUpActivity target;

    public SignUpActivity_ViewBinding(SignUpActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override public void unbind()
    {
        SignUpActivity target = this.target;
        // Each binding can be released only once: target is nulled on the first call, so a repeat
        // throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
