/*
 * Orders chats newest first: by unread timestamp, then by the timestamp of each chat's last
 * message, then by the chat's own timestamp. The chat list use cases inject it and sort with it in
 * place.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Message;

final class ChatComparator implements Comparator<Chat> {

    @Inject
    public ChatComparator() {
    }

    @Override
    public int compare(@NonNull Chat lhs, @NonNull Chat rhs) {
        // Descending, because rhs is compared to lhs. For example, unread timestamps 200 and 100
        // put the 200 chat first.
        int result = Long.valueOf(rhs.getUnreadTimestamp()).compareTo(lhs.getUnreadTimestamp());
        if (result == 0) {
            List<Message> messages = lhs.getMessages();
            List<Message> otherMessages = rhs.getMessages();
            // The last list element is taken as the newest message. A null or empty list counts as
            // no message.
            Message message = messages != null && !messages.isEmpty()
                    ? messages.get(messages.size() - 1) : null;
            Message otherMessage = otherMessages != null && !otherMessages.isEmpty()
                    ? otherMessages.get(otherMessages.size() - 1) : null;
            if (message != null && otherMessage != null) {
                //сортировка наоборот, сначала новые
                result = Long.valueOf(otherMessage.getTimestamp()).compareTo(message.getTimestamp());
            } else if (message != null) {
                // Only lhs has a message, so lhs sorts after rhs. On this tie, chats without
                // messages come first.
                result = 1;
            } else if (otherMessage != null) {
                result = -1;
            } else {
                // Neither chat has messages, so this falls back to the chat timestamps, also
                // newest first.
                result = Long.valueOf(rhs.getTimestamp())
                        .compareTo(lhs.getTimestamp());
            }
        }

        return result;
    }
}
