package com.norroria.welreza.client.android.ui.chat;

import android.view.View;
import android.view.ViewGroup;

/**
 * Provides static binding calls for COMMON_ROW style of view holders
 * of {@link ChatListAdapter}
 */
public interface ChatListAdapterBinder {

    /**
     * Runs once per new holder, right after inflation; bindViewHolder runs on every bind.
     */
    void initViewHolder(ChatListAdapterHolders.COMMON_ROWViewHolder
                                holder, View view, ViewGroup parent);

    void bindViewHolder(ChatListAdapterHolders.COMMON_ROWViewHolder
                                holder, int position);
}
