/*
 * Binds a ChatActivity's mToolbar to the toolbar view as a TypefaceToolbar, and nulls it again on
 * unbind.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class ChatActivity_ViewBinding implements Unbinder
{
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override public void unbind()
    {
        ChatActivity target = this.target;
        // The first unbind nulls target, so any later unbind throws rather than clearing the field
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
