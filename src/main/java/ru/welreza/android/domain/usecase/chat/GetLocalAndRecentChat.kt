/*
 * Emits the local chat history and then the recent history as two separate lists, each passed
 * through chatHelper.messageFilter, and reports them to a Callback. Errors are held back until
 * both sources have finished, so one failing source does not hide the other's messages. Each error
 * is mapped to a Callback.Error and followed by onComplete.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.exception.NoChatHistoryException
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.mobileapp.network.api.ConnectionException

class GetLocalAndRecentChat(
    private val chatRepository: ChatRepository,
    private val chatHelper: ChatMessageHelper,
    baseRxUseCase: BaseRxUseCaseDeps
) : BaseRxUseCase<List<ChatMessage>, GetLocalAndRecentChat.Callback>(baseRxUseCase) {

    override fun createObservable(): Observable<List<ChatMessage>> {
        // concatDelayError subscribes to loadRecent only after loadLocal ends, even if loadLocal
        // failed. If both fail, RxJava reports a CompositeException, which maps to Error.Unknown
        // below.
        return Observable.concatDelayError(listOf(loadLocal(), loadRecent()))
            .map(chatHelper.messageFilter)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler, true)
    }

    private fun loadLocal() = chatRepository.getLocalHistory()

    private fun loadRecent() = chatRepository.getRecentHistory()

    override fun getCompleteAction(callback: Callback): Action {
        return Action { callback.onComplete() }
    }

    override fun getNextConsumer(callback: Callback): Consumer<List<ChatMessage>> {
        return Consumer { callback.onNext(it) }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer {
            val error = when (it) {
                is ConnectionException -> Callback.Error.Connection()
                is NoChatHistoryException -> Callback.Error.NoChatHistory()
                else -> Callback.Error.Unknown()
            }
            callback.onError(error)
            callback.onComplete()
        }
    }

    interface Callback {

        fun onNext(chats: List<ChatMessage>)

        fun onError(error: Error)

        fun onComplete()

        sealed class Error {
            class Connection : Error()

            class NoChatHistory : Error()

            class Unknown : Error()
        }
    }
}
