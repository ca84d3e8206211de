/*
 * Keeps chat messages in memory in a TreeSet ordered by the entity comparison. Every mutation is
 * wrapped in Completable.fromCallable, so nothing changes until the returned Completable is
 * subscribed.
 */
package ru.welreza.android.data.storage.impl

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.TreeSet

import javax.inject.Singleton

import ru.welreza.entities.chat.ChatHistoryMessageEntity

@Singleton
class ChatMemoryCache {
    private val messages = TreeSet<ChatHistoryMessageEntity>()

    fun removeMessages(dialogId: String, messageId: String): Completable {
        return Completable.fromCallable {
            messages.removeAll {
                it.dialogId == dialogId && it.id == messageId
            }
        }
    }

    fun clearAll(): Completable {
        return Completable.fromCallable {
            messages.clear()
        }
    }

    fun observeMessages(): Observable<List<ChatHistoryMessageEntity>> {
        // Emits one copy of the set taken at the moment of subscription, or completes with no item
        // when the set is empty; later changes are not pushed.
        return Observable.just(messages)
            .filter { it.isNotEmpty() }
            .map { it.toList() }
    }

    fun addMessages(dialogEntity: List<ChatHistoryMessageEntity>): Completable {
        return Completable.fromCallable {
            messages.addAll(dialogEntity)
        }
    }
}
