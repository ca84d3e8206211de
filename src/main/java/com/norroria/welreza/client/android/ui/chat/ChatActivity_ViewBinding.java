/*
 * Assigns the TypefaceToolbar at R.id.toolbar to a ChatActivity and nulls it on unbind; a repeated
 * unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import viewbinding.Utils;

public final class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    final ChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mToolbar = null;
  }
}
