/*
 * Routes RecyclerView view holder creation and binding from an annotated adapter to that adapter's
 * own ChatListAdapterBinder methods, for a single row type inflated from layout_chat_list_item.
 * checkBinderInterfaceImplemented fails fast when the adapter lacks the binder interface, which is
 * what lets the later casts to ChatListAdapterBinder succeed. Creation inflates the row, wraps it
 * in a COMMON_ROWViewHolder and lets the binder initialise it, while binding dispatches on the
 * holder's class.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

/**
 * Delegates view holder creation and binding
 * to {@link ChatListAdapter} via {@link ChatListAdapterBinder}
 */
public class ChatListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Throws a RuntimeException up front instead of letting a ClassCastException surface later
     * during creation or binding.
     */
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ChatListAdapterBinder)) {
            throw new RuntimeException(
                    "The adapter class ChatListAdapter must implement the binder interface ChatListAdapterBinder ");
        }
    }

    @Override public int getViewTypeCount() {
        return 1;
    }

    @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(
            SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        ChatListAdapter ad = (ChatListAdapter) adapter;
        // Only view type 1 is recognised; any other value, including 0, falls through to the
        // IllegalArgumentException below.
        if (viewType == 1) {

            // Passing false for attachToRoot means the parent only supplies layout params, and
            // RecyclerView attaches the row itself.
            View view = ad.getInflater().inflate(R.layout.layout_chat_list_item, parent, false);
            ChatListAdapterHolders.COMMON_ROWViewHolder vh = new ChatListAdapterHolders.COMMON_ROWViewHolder(view);

            ChatListAdapterBinder binder = (ChatListAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);

            return vh;
        }

        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh,
                                           int position) {

        ChatListAdapterBinder binder = (ChatListAdapterBinder) adapter;

        // Dispatch is by holder class, not by view type, so a holder of any other class ends in
        // the exception below.
        if (vh instanceof ChatListAdapterHolders.COMMON_ROWViewHolder) {
            binder.bindViewHolder((ChatListAdapterHolders.COMMON_ROWViewHolder) vh, position);
            return;
        }

        throw new IllegalArgumentException(
                "Binder method not found for unknown viewholder class " + vh.toString());
    }
}
