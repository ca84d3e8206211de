package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.ChatInput;

import rx.Observable;

/**
 * Chats and unsent-message drafts stored on the device.
 */
public interface ChatCache {
    /**
     * Получение списка чатов, сохраненных на устройстве.
     */
    @NonNull
    Observable<List<Chat>> getChats();

    /**
     * Reads a single stored chat by its identifier, which must not be null.
     */
    @NonNull
    Observable<Chat> getChatById(@NonNull String chatId);

    /**
     * Создание записи о неотправленном сообщении.
     *
     * @param chatId идентификатор чата.
     * @param input  черновик.
     */
    @NonNull
    Observable<Void> createInputMessage(@NonNull String chatId, @NonNull ChatInput input);

    /**
     * Получение черновика.
     *
     * @param chatId идентификатор чата, текст которого нужно получить.
     */
    @NonNull
    Observable<ChatInput> getInputMessage(@NonNull String chatId);


}
