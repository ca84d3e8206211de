/*
 * Wraps ChatRepository calls for unread chats and rating, subscribing both on the io scheduler so
 * repository work leaves the caller's thread.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import ru.welreza.android.domain.repository.ChatRepository

@Singleton
class ChatModel(
    private val chatRepository: ChatRepository
) {

    fun loadChats(): Observable<*> = chatRepository.observeUnread()
        .subscribeOn(Schedulers.io())

    fun submitRating(rating: Float): Single<*> = chatRepository.rateChat(rating)
        .subscribeOn(Schedulers.io())
}
