package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.entities.chat.WebChatInit

interface ChatRepository {

    /**
     * Loads the messages older than the oldest one kept.
     */
    fun loadHistory(): Completable

    fun getChatSession(): Single<WebChatInit>

    /**
     * Starts the chat session on the server and emits its result.
     */
    fun observeUnread(): Observable<*>

    /**
     * Loads the messages newer than the latest one kept.
     */
    fun loadNewHistory(): Completable

    fun sendAttachment(
        message: String?,
        type: ChatAttachment?
    ): Completable

    fun rateChat(rating: Float): Single<*>

    fun clearChat(): Completable

    fun getRecentHistory(): Observable<List<ChatMessage>>

    fun getLocalHistory(): Observable<List<ChatMessage>>
}
