/*
 * Offers a static inject hook for ChatFragment whose body does nothing.
 */
package com.norroria.welreza.client.android.ui.chat;

public final class ChatFragmentBuilder {
    public static final void inject(ChatFragment fragment) {
    }
}
