/*
 * Assigns the toolbar view, typed as TypefaceToolbar, to a UserAgreementActivity's mToolbar field,
 * and unbind releases it.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class UserAgreementActivity_ViewBinding implements Unbinder
{
    private UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override
    public void unbind()
    {
        UserAgreementActivity target = this.target;
        // A repeated unbind is rejected with IllegalStateException, since the first call leaves
        // target null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
    }
}
