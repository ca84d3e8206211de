package ru.welreza.android.domain.provider.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.domain.model.chat.Chat;

import rx.Observable;

/**
 * Интерфейс, описывающий API для получения данных по чатам.
 */
public interface ChatApi {
    /**
     * Метод получения списка чатов.
     */
    @NonNull
    Observable<List<Chat>> getChats();

    /**
     * Метод получения информации о чате.
     *
     * @param chatId идентификатор чата.
     */
    @NonNull
    Observable<Chat> getChatById(@NonNull String chatId);

    /**
     * Добавление сообщения с изображением.
     *
     * @param chatId идентификтор чата
     * @param image  изображение
     * @param text   текст
     */
    @NonNull
    Observable<Chat> createImageMessage(@NonNull String chatId, @NonNull String image, @Nullable String text);

    /**
     * Добавление текстового сообщения чата
     *
     * @param chatId   Id чата
     * @param text     текст сообщения
     * @param parentId id исходного сообщения
     */
    @NonNull
    Observable<Chat> createTextMessage(@NonNull String chatId, @NonNull String text, @Nullable String parentId);

    /**
     * Удаление чатов.
     *
     * @param chatIds идентификторы чатов.
     */
    @NonNull
    Observable<Void> deleteChats(@NonNull Collection<String> chatIds);

    /**
     * Обновление состояния чатов
     *
     * @param chatIds список идентификторов чатов, состояние которых нужно получить.
     */
    @NonNull
    Observable<List<Chat>> updateChat(@NonNull String... chatIds);

    /**
     * Отправка неотправленных сообщений.
     */
    @NonNull
    Observable<Void> sendUnsent();

    /**
     * Отправка неотправленных сообщений.
     *
     * @param chatId идентификтор чата.
     */
    @NonNull
    Observable<Void> sendUnsent(@NonNull String chatId);

    /**
     * Creates a chat from a subject and text; type may be null, subject and text may not.
     */
    @NonNull
    Observable<Chat> createTextChat(@NonNull String subject, @Nullable String type, @NonNull String text);

    /**
     * Same shape as createTextChat, but takes an image string instead of text; only type may be
     * null.
     */
    @NonNull
    Observable<Chat> createImageChat(@NonNull String subject, @Nullable String type, @NonNull String image);

}
