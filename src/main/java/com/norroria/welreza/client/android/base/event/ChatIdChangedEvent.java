/*
 * Mutable event carrying an old and a new chat id. toString prints both in quotes, showing an
 * unset id as null.
 */
package com.norroria.welreza.client.android.base.event;

/**
 * Событие для обновления id чата
 */
public final class ChatIdChangedEvent {
    public String oldChatId;
    public String newChatId;

    @Override
    public String toString() {
        return "ChatIdChangedEvent{" +
                "mOldChatId='" + oldChatId + '\'' +
                ", mNewChatId='" + newChatId + '\'' +
                '}';
    }
}
