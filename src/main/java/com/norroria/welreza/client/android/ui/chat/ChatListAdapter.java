/*
 * Adapts ChatItem entries for a selectable list. bindViewHolder copies description, title,
 * subtitle and date into a ChatRowViews.Row, shows unread chats in a heavier typeface, and hides
 * the divider on the first row. initViewHolder attaches click and long-click listeners once per
 * holder; they report the holder's current position to an optional ItemActionListener.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.ui.chat.model.ChatItem;
import com.norroria.welreza.client.android.ui.shared.selection.SelectionListAdapter;

public class ChatListAdapter extends SelectionListAdapter<ChatItem> implements ChatAdapterContract {

    public static final int COMMON_ROW = 1;

    private ChatListAdapter.ItemActionListener mListener;

    public interface ItemActionListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public ChatListAdapter(Activity activity) {
        super(activity);
        // Stable ids come from ChatItem.getId through getItemId, so each chat's id must be unique
        // within the list.
        setHasStableIds(true);
    }

    @Override
    public void bindViewHolder(final ChatRowViews.Row holder, int position) {
        ChatItem item = getItem(position);
        holder.rootView.setContentDescription(item.getDescription());
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());
        holder.dateView.setText(item.getDate());

        // Unread rows use "roboto-regular" for title and date, read rows use "roboto-light". Both
        // branches set both views, because a reused holder would otherwise keep the previous row's
        // typeface.
        if (item.isUnread()) {
            holder.titleView.setTypefaceName("roboto-regular");
            holder.dateView.setTypefaceName("roboto-regular");
        } else {
            holder.titleView.setTypefaceName("roboto-light");
            holder.dateView.setTypefaceName("roboto-light");
        }

        // The first row has no divider; every later row shows one.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public ChatItem getChat(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the single row type COMMON_ROW.
        return COMMON_ROW;
    }

    @Override
    public void initViewHolder(final ChatRowViews.Row holder, View rootView, ViewGroup parent) {
        // The position is read when the click happens rather than captured at bind time, because
        // the same holder is rebound to other rows. A click does nothing when no listener is set
        // or isRealPosition rejects the position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getPosition();
                if (mListener != null && isRealPosition(position)) {
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getPosition();
                // Returns true, consuming the long press, only when the press was delivered to the
                // listener; otherwise returns false so it is not treated as handled.
                if (mListener != null && isRealPosition(position)) {
                    mListener.onItemLongClick(holder.itemView, position);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * May be null, in which case clicks and long clicks on rows do nothing.
     */
    public void setListener(ItemActionListener listener) {
        mListener = listener;
    }
}
