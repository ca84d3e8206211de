/*
 * Sets a ChatListActivity's mToolbar to the toolbar view typed as TypefaceToolbar, and clears it
 * on unbind.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class ChatListActivity_ViewBinding implements Unbinder
{
    private ChatListActivity target;

    public ChatListActivity_ViewBinding(ChatListActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    }

    @Override public void unbind()
    {
        ChatListActivity target = this.target;
        // Because target is nulled after this check, a repeated unbind ends in
        // IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
