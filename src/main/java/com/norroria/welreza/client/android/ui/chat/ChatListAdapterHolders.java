/*
 * Holds the chat list row holder, which caches references to the child views of an inflated row so
 * that binding does not repeat view lookups.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * Provides static view holders for {@link ChatListAdapter} which are extracted from layouts
 */
public class ChatListAdapterHolders {

    /**
     * Private constructor keeps this class a non-instantiable container for its nested holder.
     */
    private ChatListAdapterHolders() {}

    @SuppressLint("ResourceType")
    public static class COMMON_ROWViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TypefaceTextView chatTitle;
        public TypefaceTextView lastMessageDate;
        public TypefaceTextView lastMessage;
        public LinearLayout chatItem;

        /**
         * Each child view is looked up once by resource id; the casts require chat_title,
         * last_message_date and last_message to be TypefaceTextView and content to be a
         * LinearLayout, otherwise construction throws ClassCastException, and a missing id leaves
         * that field null.
         */
        public COMMON_ROWViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            chatTitle = (TypefaceTextView) view.findViewById(R.id.chat_title);
            lastMessageDate = (TypefaceTextView) view.findViewById(R.id.last_message_date);
            lastMessage = (TypefaceTextView) view.findViewById(R.id.last_message);
            chatItem = (LinearLayout) view.findViewById(R.id.content);
        }
    }
}
