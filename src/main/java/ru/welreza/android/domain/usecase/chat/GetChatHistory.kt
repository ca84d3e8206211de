/*
 * Reads cached chat messages, optionally after loading older history first, filters them with
 * chatHelper.messageFilter and reports the result to a Callback. When loadOlder is set,
 * loadHistory runs first; a ChatMessageLoadingException there switches to getRecentHistory instead
 * of failing. Only after that step completes is the local history read. The loadOlder flag is
 * mutable state read while the observable is built, so setLoadOlder must be called before
 * createObservable. Every error becomes a Callback.Error and is followed by onComplete.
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

class GetChatHistory(
    private val chatRepository: ChatRepository,
    private val chatHelper: ChatMessageHelper,
    baseRxUseCaseDeps: BaseRxUseCaseDeps
) : BaseRxUseCase<List<ChatMessage>, GetChatHistory.Callback>(baseRxUseCaseDeps) {

    private var loadOlder: Boolean = false

    override fun createObservable(): Observable<List<ChatMessage>> {
        // The flag is read now, not at subscription, so changing it after the observable is built
        // has no effect on that stream.
        val completable = if (loadOlder) {
            chatRepository.loadHistory()
                .onErrorResumeNext(::fallbackOnLoadingError)
        } else {
            // Without loadOlder nothing is fetched, and the stream only reads local history.
            Completable.complete()
        }
        return completable
            .andThen(Observable.defer { loadHistory() })
            .map(chatHelper.messageFilter)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun loadHistory() = chatRepository.getLocalHistory()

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
                is NoChatHistoryException -> Callback.Error.NoMoreHistory()
                else -> Callback.Error.Unknown()
            }
            callback.onError(error)
            // onComplete also follows an error, so the callback gets a completion signal on both
            // the success and failure paths.
            callback.onComplete()
        }
    }

    /**
     * apply returns this same instance, so the call can be chained straight into execution.
     */
    fun setLoadOlder(loadOlder: Boolean): BaseRxUseCase<List<ChatMessage>, Callback> = apply {
        this.loadOlder = loadOlder
    }

    // A message loading error falls back to fetching messages; any other error is passed on
    private fun fallbackOnLoadingError(it: Throwable) = if (it is ChatMessageLoadingException) {
        // The fetched messages are discarded; only the completion matters, after which the local
        // history is read as usual.
        chatRepository.getRecentHistory()
            .ignoreElements()
    } else Completable.error(it)


    interface Callback {

        fun onComplete()

        fun onNext(messages: List<ChatMessage>)

        fun onError(error: Error)

        sealed class Error {
            class Connection : Error()

            class NoMoreHistory : Error()

            class Unknown : Error()
        }
    }
}
