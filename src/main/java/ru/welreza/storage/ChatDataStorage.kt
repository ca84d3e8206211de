package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable

@Suppress("unused")
interface ChatDataStorage : BaseDataStorage {
    fun saveAll(chats: List<ChatEntity>): Completable
    fun getAll(): Observable<List<ChatEntity>>
    fun clearAll(): Completable
    /**
     * Takes one chat id and one message id per call.
     */
    fun markRead(chatId: String, messagesId: String): Completable
}
