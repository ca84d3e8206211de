/*
 * Turns domain Chat objects into ChatListItemViewModel rows. For each chat it copies the id and
 * timestamp, gets the title from ChatTitleFormatter and marks the row bold when the unread
 * timestamp is nonzero. It then takes the newest message by timestamp and renders its text with a
 * sender prefix and its date as either a time or a day and month. The collection overload wraps
 * the base Mapper's result in a ChatListItemViewModels so the whole list can be parcelled.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.R;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.LocalDate;

import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Message;
import ru.welreza.android.utils.CollectionUtil;

public class ChatListItemViewModelMapper extends Mapper<Chat, ChatListItemViewModel> {

    /**
     * Orders messages by ascending timestamp, so after sorting the newest message is last; equal
     * timestamps compare as 0 and keep their order, since Collections.sort is stable.
     */
    private static final Comparator<Message> MESSAGE_COMPARATOR = new Comparator<Message>() {
        @Override
        public int compare(Message lhs, Message rhs) {
            long lhsTimestamp = lhs.getTimestamp();
            long rhsTimestamp = rhs.getTimestamp();
            // The longs are compared rather than subtracted, because a difference could overflow
            // or lose its sign when cast to int.
            return lhsTimestamp < rhsTimestamp ? -1 : (lhsTimestamp == rhsTimestamp ? 0 : 1);
        }
    };

    @NonNull
    private final ChatTitleFormatter mChatTitleFormatter;

    @NonNull
    private final DateFormatter mDU00a0MmmmDateFormatter;

    @NonNull
    private final DateFormatter mHhMmDateFormatter;

    @NonNull
    private final Resources mResources;

    @Inject
    public ChatListItemViewModelMapper(@NonNull ChatTitleFormatter chatTitleFormatter,
                                       @Named("d\u00a0MMMM") @NonNull DateFormatter dU00a0MmmmDateFormatter,
                                       @Named("HH:mm") @NonNull DateFormatter hhMmDateFormatter,
                                       @NonNull Resources resources) {
        mChatTitleFormatter = chatTitleFormatter;
        mDU00a0MmmmDateFormatter = dU00a0MmmmDateFormatter;
        mHhMmDateFormatter = hhMmDateFormatter;
        mResources = resources;
    }

    @NonNull
    @Override
    public ChatListItemViewModel map(@NonNull Chat chat) {
        ChatListItemViewModel chatListItemViewModel = new ChatListItemViewModel();
        chatListItemViewModel.setChatId(chat.getId());
        chatListItemViewModel.setTimestamp(chat.getTimestamp());
        chatListItemViewModel.setTitle(mChatTitleFormatter.formatChatTitle(chat));
        // Any nonzero unread timestamp, negative ones included, makes the row bold at first; the
        // last-message check below may clear it again.
        chatListItemViewModel.setBoldText(chat.getUnreadTimestamp() != 0L);
        List<Message> messageList = chat.getMessages();
        // With no messages, the last-message text and date stay empty strings and the bold flag
        // keeps its unread-based value.
        if (!CollectionUtil.isEmpty(messageList)) {
            // Sorts the list returned by getMessages in place, so that list is itself reordered;
            // for example, timestamps 30, 10, 20 become 10, 20, 30 and the message at 30 is taken
            // as last.
            Collections.sort(messageList, MESSAGE_COMPARATOR);
            Message lastMessage = messageList.get(messageList.size() - 1);
            // If the visitor wrote the latest message, the row is never bold, whatever the unread
            // timestamp.
            if (lastMessage.isFromVisitor()) {
                chatListItemViewModel.setBoldText(false);
            }
            chatListItemViewModel.setLastMessage(formatLastMessageText(lastMessage));
            chatListItemViewModel.setLastMessageDate(formatLastMessageDate(lastMessage));
        }
        return chatListItemViewModel;
    }

    @NonNull
    private String formatLastMessageText(@NonNull Message message) {
        // Kinds 1 and 3 show the attached-image string in place of the text, and kinds 2 and 4
        // show the message text. Kinds 1 and 2 use the operator prefix format and kinds 3 and 4
        // the user prefix format; for example, kind 4 with text Hi gives
        // chat_list_message_prefix_user formatted with Hi.
        switch (message.getKind()) {
            case 1:
                return mResources.getString(
                        R.string.chat_list_message_prefix_operator,
                        mResources.getString(R.string.chat_attached_image_text));
            case 3:
                return mResources.getString(
                        R.string.chat_list_message_prefix_user,
                        mResources.getString(R.string.chat_attached_image_text));
            case 2:
                return mResources.getString(R.string.chat_list_message_prefix_operator,
                        message.getText());
            case 4:
                return mResources.getString(R.string.chat_list_message_prefix_user,
                        message.getText());
        }
        // Any other kind returns the raw message text with no prefix.
        return message.getText();
    }

    @NonNull
    private String formatLastMessageDate(@NonNull Message message) {
        long timestamp = message.getTimestamp();
        // Joda's LocalDate puts the timestamp in the default time zone; a message dated today gets
        // the HH:mm formatter, and any other day, past or future, gets the day-and-month
        // formatter.
        if (LocalDate.now().isEqual(new LocalDate(timestamp))) {
            // Same date, formatting just time
            return mHhMmDateFormatter.fromUnixTime(timestamp);

        } else {
            // Formatting day and month only
            return mDU00a0MmmmDateFormatter.fromUnixTime(timestamp);
        }
    }

    @NonNull
    @Override
    public ChatListItemViewModels map(@Nullable Collection<Chat> from) {
        ChatListItemViewModels chatListItemViewModels = new ChatListItemViewModels();
        chatListItemViewModels.addAll(super.map(from));
        return chatListItemViewModels;
    }
}
