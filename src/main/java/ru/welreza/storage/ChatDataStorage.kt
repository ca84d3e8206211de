/*
 * Declares reactive storage for chat history messages: save and stream the full list, clear
 * everything, or mark messages read by chat and message id.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.entities.chat.ChatHistoryMessageEntity

@Suppress("unused")
interface ChatDataStorage : BaseDataStorage {
    fun saveAll(chats: List<ChatHistoryMessageEntity>): Completable
    fun getAll(): Observable<List<ChatHistoryMessageEntity>>
    fun clearAll(): Completable
    fun markRead(chatId: String, messagesId: String): Completable
}
