/*
 * Converts a chat-library WMChat into the domain Chat by copying its id, subject and two
 * timestamps. Its message list is handed to an injected message mapper. The chat mapper owns no
 * message logic, so how each message is converted depends entirely on the mapper supplied at
 * construction.
 */
package ru.welreza.android.data.mapper.entity.chat;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Message;
import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMMessage;

/**
 * Маппер для конвертирования Chat
 */
@Singleton
public class ChatEntityMapper extends Mapper<WMChat, Chat> {

    /**
     * Set once in the constructor and used by map for every chat's messages.
     */
    @NonNull
    private final Mapper<WMMessage, Message> mMessageEntityMapper;

    /**
     * Конструктор
     *
     * @param messageEntityMapper маппер сообщений
     */
    @Inject
    public ChatEntityMapper(@NonNull Mapper<WMMessage, Message> messageEntityMapper) {
        super();
        mMessageEntityMapper = messageEntityMapper;
    }

    @Override
    @NonNull
    public Chat map(@NonNull WMChat wmChat) {
        Chat chat = new Chat();
        chat.setId(wmChat.getId());
        chat.setSubject(wmChat.getSubject());
        // The chat's creation timestamp becomes the domain timestamp. The visitor-unread timestamp
        // goes into a separate field.
        chat.setTimestamp(wmChat.getCreationTs());
        chat.setUnreadTimestamp(wmChat.getUnreadByVisitorSinceTs());

        // The whole message list is converted through the injected mapper's mapList in a single
        // call.
        List<Message> messageList = mMessageEntityMapper.mapList(wmChat.getMessages());
        chat.setMessages(messageList);

        return chat;
    }
}
