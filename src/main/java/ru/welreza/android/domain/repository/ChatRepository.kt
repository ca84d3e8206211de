package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.domain.model.chat.ChatAttachment

interface ChatRepository {

    fun connectChat(): Completable?

    fun getChatSession(): Single<*>

    /**
     * Starts the chat session on the server and emits its result.
     */
    fun observeUnread(): Observable<*>

    fun deleteChat(): Completable?

    fun sendAttachment(
        message: String,
        type: ChatAttachment
    ): Completable?

    fun rateChat(rating: Float): Single<Unit?>

    fun clearChat(): Completable

    fun getMessages(): Observable<*>?

    fun getChatState(): Observable<*>
}
