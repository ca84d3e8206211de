/*
 * Loads new chat history from the repository, then reads and filters the local history and hands
 * it to a Callback. If loadNewHistory fails with a ChatMessageLoadingException, getRecentHistory
 * is used instead. Any other error skips the local read and reaches onError. Unlike
 * GetChatHistory, the loading step runs on every call. The Callback has no completion method, so
 * completion is not reported.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.exception.ChatMessageLoadingException
import ru.welreza.android.domain.exception.NoChatHistoryException
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.mobileapp.network.api.ConnectionException

class GetNewChatMessage(
    private val chatRepository: ChatRepository,
    private val chatHelper: ChatMessageHelper,
    baseRxUseCaseDeps: BaseRxUseCaseDeps
) : BaseRxUseCase<List<ChatMessage>, GetNewChatMessage.Callback>(baseRxUseCaseDeps) {

    override fun createObservable(): Observable<List<ChatMessage>> {
        // This step always runs first, and its Completable must complete before the local history
        // is read.
        return chatRepository.loadNewHistory()
            .onErrorResumeNext(::fallbackOnLoadingError)
            .andThen(Observable.defer { loadHistory() })
            .map(chatHelper.messageFilter)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun loadHistory() = chatRepository.getLocalHistory()

    override fun getCompleteAction(callback: Callback): Action {
        // The action is empty because Callback declares no onComplete.
        return Action { }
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
            // Unlike the other chat use cases, no completion call follows the error.
            callback.onError(error)
        }
    }

    // A message loading error falls back to fetching messages; any other error is passed on
    private fun fallbackOnLoadingError(it: Throwable): Completable {
        return if (it is ChatMessageLoadingException) {
            // The recent messages themselves are ignored; the following local read supplies the
            // list.
            chatRepository.getRecentHistory()
                .ignoreElements()
        } else Completable.error(it)
    }

    companion object {
        private val EMPTY_CALLBACK: Callback = object : Callback {
            override fun onError(error: Callback.Error) {
            }

            override fun onNext(result: List<ChatMessage>) {
            }
        }
    }

    interface Callback {

        fun onError(error: Error)

        fun onNext(messages: List<ChatMessage>)

        sealed class Error {
            class Connection : Error()

            class NoChatHistory : Error()

            class Unknown : Error()
        }
    }
}
