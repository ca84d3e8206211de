/*
 * Gives a DeliveryInfoActivity's mToolbar the toolbar view as a TypefaceToolbar, and unbind sets
 * the field back to null.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class DeliveryInfoActivity_ViewBinding implements Unbinder
{
    private DeliveryInfoActivity target;

    public DeliveryInfoActivity_ViewBinding(DeliveryInfoActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override
    public void unbind()
    {
        DeliveryInfoActivity target = this.target;
        // The check depends on target being nulled just below, which makes a second unbind throw
        // IllegalStateException.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
    }
}
