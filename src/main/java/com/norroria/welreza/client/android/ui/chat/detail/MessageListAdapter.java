/*
 * Adapter that shows chat messages in a list, choosing one of five row layouts from each item's
 * kind and binding text, images and a send-status line. Items take stable ids from their own ids,
 * and the comparator puts larger timestamps first. Only the row at position 0 can show a status
 * line: when unsent, it shows either a closed-chat notice or a not-sent message with a spinner or
 * text chosen by the sending flag. Image, text and retry taps are reported through a Listener,
 * which may be null.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.chat.model.ChatMessageItem;
import com.norroria.welreza.client.android.ui.shared.selection.SelectionListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.welreza.android.util.Logger;
import ru.welreza.android.util.ViewUtils;

public final class MessageListAdapter extends SelectionListAdapter<ChatMessageItem> implements MessageViewBinder {
    public static final int VIEW_TYPE_VISITOR_TEXT = 1;

    public static final int VIEW_TYPE_OPERATOR_TEXT = 2;

    public static final int VIEW_TYPE_VISITOR_IMAGE = 3;

    public static final int VIEW_TYPE_OPERATOR_IMAGE = 4;

    public static final int VIEW_TYPE_INVISIBLE_MESSAGE = 5;

    private static final int TEXT_VIEW_INDEX = 0;

    private static final int PROGRESS_VIEW_INDEX = 1;

    private static final String LOG_TAG = Logger.tagOf(MessageListAdapter.class);

    private final d_2 mImageLoader;

    /**
     * Example: with image URIs A, B, C in list order, the reversed list is C, B, A, and tapping B
     * reports index 1. A URI not found in the list leaves the index equal to the list size, here
     * 3. The tapped URI comes from the tag set in bindImage.
     */
    private final View.OnClickListener mImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMessageListAdapterListener != null) {
                List<String> imageUris = getImageUris();

                Collections.reverse(imageUris);

                int currentIndex = imageUris.size();
                String clickedUri = (String) v.getTag();

                for (int i = 0, max = imageUris.size(); i < max; i++) {
                    if (TextUtils.equals(imageUris.get(i), clickedUri)) {
                        currentIndex = i;
                        break;
                    }
                }
                mMessageListAdapterListener.onImageClick(imageUris, currentIndex);
            }
        }
    };


    /**
     * Read only in bindStatus, so a change appears on the next rebind, because setChatClosed,
     * unlike setShowSendingProgress, does not notify.
     */
    private boolean mChatClosed;

    private boolean mShowSendingProgress;

    private Listener mMessageListAdapterListener;

    /**
     * Built once and passed with every image load in bindImage.
     */
    private final c_2 mDisplayImageOptions = new c_2.a_2()
            .b(true)
            .a(true)
            .a();

    private final View.OnClickListener mInternalRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMessageListAdapterListener != null) {
                mMessageListAdapterListener.onRetry();
            }
        }
    };

    public MessageListAdapter(Activity context, d_2 imageLoader) {
        super(context);
        mImageLoader = imageLoader;

        // Stable ids let the list match rows across changes, and getItemId returns each item's own
        // id, so those ids must be unique across items.
        setHasStableIds(true);
    }

    public void setMessageListAdapterListener(Listener listener) {
        mMessageListAdapterListener = listener;
    }

    public void setShowSendingProgress(boolean showSendingProgress) {
        mShowSendingProgress = showSendingProgress;
        // Rebinds every row so the status line picks up the new flag.
        notifyDataSetChanged();
    }

    public void setChatClosed(boolean chatClosed) {
        mChatClosed = chatClosed;
    }

    @Override
    public void bindViewHolder(MessageViewHolders.VisitorImageViewHolder holder, int position) {
        ChatMessageItem item = getItem(position);

        holder.nameView.setText(item.getTitle());
        bindImage(item.getContent(), holder.contentView);
    }

    @Override
    public void bindViewHolder(MessageViewHolders.VisitorTextViewHolder holder, int position) {
        ChatMessageItem item = getItem(position);

        holder.nameView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
    }

    @Override
    public void bindViewHolder(MessageViewHolders.OperatorImageViewHolder holder, int position) {
        ChatMessageItem item = getItem(position);

        holder.nameView.setText(item.getTitle());
        holder.contentView.setBackgroundResource(item.getBackgroundRes());

        // Passing position == 0 limits the status line to the first row.
        bindStatus(item, holder.statusView, holder.statusAnimator, position == 0);
        bindImage(item.getContent(), holder.contentView);
    }

    @Override
    public void bindViewHolder(MessageViewHolders.OperatorTextViewHolder holder, int position) {
        ChatMessageItem item = getItem(position);

        holder.nameView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        holder.contentView.setBackgroundResource(item.getBackgroundRes());

        bindStatus(item, holder.statusView, holder.statusAnimator, position == 0);
    }

    /**
     * Rows for unknown kinds bind nothing.
     */
    @Override
    public void bindViewHolder(MessageViewHolders.InvisibleMessageViewHolder holder, final int listPosition) {

    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageItem chatMessageItem = getItem(position);

        // Kinds 1 and 2 become operator rows and kinds 3 and 4 visitor rows, with the odd kinds
        // carrying images. Any other kind is logged and drawn with the invisible type.
        switch (chatMessageItem.getKind()) {
            case 1:
                return VIEW_TYPE_OPERATOR_IMAGE;
            case 2:
                return VIEW_TYPE_OPERATOR_TEXT;
            case 3:
                return VIEW_TYPE_VISITOR_IMAGE;
            case 4:
                return VIEW_TYPE_VISITOR_TEXT;
            default:
                Logger.warn(LOG_TAG, "Unknown kind of message item. Using invisible view type");
                return VIEW_TYPE_INVISIBLE_MESSAGE;
        }
    }

    /**
     * Visitor text rows get a message-click listener but no retry listener. The item is looked up
     * by the holder's adapter position at click time, so the click follows the row if it moves
     * after binding.
     */
    @Override
    public void initViewHolder(MessageViewHolders.VisitorTextViewHolder holder, View itemView, ViewGroup parent) {
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageListAdapterListener != null) {
                    mMessageListAdapterListener.onMessageClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
    }

    /**
     * Operator image rows get only the shared retry listener, and their image click is set in
     * bindImage.
     */
    @Override
    public void initViewHolder(MessageViewHolders.OperatorImageViewHolder holder, View itemView, ViewGroup parent) {
        holder.retryView.setOnClickListener(mInternalRetryClickListener);
    }

    @Override
    public void initViewHolder(final MessageViewHolders.OperatorTextViewHolder holder, View itemView, ViewGroup parent) {
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageListAdapterListener != null) {
                    mMessageListAdapterListener.onMessageClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

        holder.retryView.setOnClickListener(mInternalRetryClickListener);
    }

    /**
     * Returning -1 when the second timestamp is smaller puts newer items first: for timestamps 5
     * and 9, the item at 9 sorts ahead, and equal timestamps compare as 0.
     */
    @Override
    protected Comparator<ChatMessageItem> onCreateComparator() {
        return new Comparator<ChatMessageItem>() {
            @Override
            public int compare(ChatMessageItem item1, ChatMessageItem item2) {
                long time1 = item1.getTimestamp();
                long time2 = item2.getTimestamp();

                if (time2 < time1) {
                    return -1;
                } else if (time2 == time1) {
                    return 0;
                } else {
                    return 1;
                }
            }
        };
    }

    /**
     * Example: with the chat open, the first item unsent and the progress flag on, the status text
     * shows and the animator displays its progress child. With the chat closed, the animator is
     * hidden and only the closed notice shows. A sent item or any row after the first hides both.
     */
    private void bindStatus(ChatMessageItem item, TextView statusView, ViewAnimator statusAnimator, boolean firstItem) {
        if (firstItem && !item.isSent()) {
            ViewUtils.show(statusView);

            if (mChatClosed) {
                statusView.setText(R.string.chat_has_been_closed_create_new_one);
                ViewUtils.hide(statusAnimator);
            } else {
                statusView.setText(getStatusStringRes());
                ViewUtils.show(statusAnimator);

                if (mShowSendingProgress) {
                    statusAnimator.setDisplayedChild(PROGRESS_VIEW_INDEX);
                } else {
                    statusAnimator.setDisplayedChild(TEXT_VIEW_INDEX);
                }
            }
        } else {
            ViewUtils.hide(statusView);
            ViewUtils.hide(statusAnimator);
        }
    }

    /**
     * The tag holds the URI so one shared click listener can tell which image was tapped.
     */
    private void bindImage(String imageUri, ImageView imageView) {
        imageView.setTag(imageUri);
        imageView.setOnClickListener(mImageClickListener);
        mImageLoader.a(imageUri, imageView, mDisplayImageOptions);
    }

    private List<String> getImageUris() {
        List<String> result = new ArrayList<>();

        for (ChatMessageItem item : getItems()) {
            // Kinds 1 and 3 are image messages
            switch (item.getKind()) {
                case 1:
                case 3:
                    result.add(item.getContent());
                    break;
            }
        }
        return result;
    }

    /**
     * Called only from bindStatus for the first row, so the list has at least one item for the
     * unchecked first next(). It skips that item and returns the plural string if any later item
     * of a kind other than 1 or 2 is unsent.
     */
    private int getStatusStringRes() {
        boolean hasText = false;
        Iterator<ChatMessageItem> iterator = getItems().iterator();

        iterator.next();

        // Looks for another unsent message besides the first one; kinds 1 and 2 are operator messages
        while (iterator.hasNext()) {
            ChatMessageItem item = iterator.next();

            if (!(item.getKind() == 2 || item.getKind() == 1 || item.isSent())) {
                hasText = true;
                break;
            }
        }
        return hasText ? R.string.chat_messages_have_not_been_sent : R.string.chat_message_has_not_been_sent;
    }

    /**
     * Callbacks reach the adapter only after setMessageListAdapterListener; until then every tap
     * is dropped.
     */
    public interface Listener {
        void onImageClick(List<String> imageUris, int clickedIndex);

        void onMessageClick(ChatMessageItem item);

        void onRetry();
    }
}
