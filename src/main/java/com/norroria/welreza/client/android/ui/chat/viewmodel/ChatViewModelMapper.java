/*
 * Maps a domain Chat to the ChatViewModel for a single chat screen. It copies the id and the
 * closed flag, sets the unread flag, converts the messages with MessageViewModelMapper and takes
 * the title from ChatTitleFormatter. A new view model is built on each call.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;

public class ChatViewModelMapper extends Mapper<Chat, ChatViewModel> {

    @NonNull
    private final MessageViewModelMapper mMessageViewModelMapper;

    @NonNull
    private final ChatTitleFormatter mChatTitleFormatter;

    @Inject
    public ChatViewModelMapper(@NonNull MessageViewModelMapper messageViewModelMapper,
                               @NonNull ChatTitleFormatter chatTitleFormatter) {
        mMessageViewModelMapper = messageViewModelMapper;
        mChatTitleFormatter = chatTitleFormatter;
    }

    @NonNull
    @Override
    public ChatViewModel map(@NonNull Chat chat) {
        ChatViewModel chatViewModel = new ChatViewModel();
        chatViewModel.setChatId(chat.getId());
        chatViewModel.setChatClosed(chat.isClosed());
        // Only a positive unread timestamp marks the chat unread; zero or a negative value leaves
        // it read.
        chatViewModel.setChatUnread(chat.getUnreadTimestamp() > 0);
        // The whole message list goes through the collection overload of MessageViewModelMapper;
        // this method does no sorting or filtering of its own.
        chatViewModel.setMessages(mMessageViewModelMapper.map(chat.getMessages()));
        chatViewModel.setTitle(mChatTitleFormatter.formatChatTitle(chat));
        return chatViewModel;
    }
}
