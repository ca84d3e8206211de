/*
 * Sends a chat message with its image attachments and then delivers the locally stored chat
 * history. setArgs must run before createObservable, which asks ChatMessageHelper for message
 * units and turns each into an attachment upload. The uploads run one after another, and only
 * after all of them finish is the local history read, filtered and passed to Callback.onNext. A
 * failure reaches Callback.onError as Connection or Unknown, followed by onComplete.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.mobileapp.network.api.ConnectionException

class SendMessage(
    private val chatRepository: ChatRepository,
    private val chatHelper: ChatMessageHelper,
    baseRxUseCaseDeps: BaseRxUseCaseDeps,
) : BaseRxUseCase<List<ChatMessage>, SendMessage.Callback>(baseRxUseCaseDeps) {

    /**
     * Set by setArgs and read in createObservable, so building the stream before setArgs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: SendMessage.Args

    override fun createObservable(): Observable<List<ChatMessage>> {
        return chatHelper.buildMessagesObservable(args.message, args.imagesPath)
            .flatMapIterable { messages -> messages }
            .map(this::sendMessage)
            .toList()
            .toObservable()
            .flatMap { messages ->
                // Send all files and wait for their completion, only then load available messages
                val filesSendingCompletables = Completable.concat(messages)
                // defer postpones the getLocalHistory call until andThen subscribes to it, which
                // happens only after the last upload completes.
                filesSendingCompletables.andThen(Observable.defer { chatRepository.getLocalHistory() })
            }
            .map(chatHelper.messageFilter)
            .onErrorResumeNext(errorToObservable())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun sendMessage(message: ChatMessageHelper.Message): Completable {
        return chatRepository.sendAttachment(message.message, message.attachment)
    }

    /**
     * Returns the same instance so that a call can be chained straight into the base class
     * methods.
     */
    fun setArgs(args: SendMessage.Args): BaseRxUseCase<List<ChatMessage>, Callback> {
        this.args = args
        return this
    }

    override fun onCompleteAction(callback: Callback): Action = Action { callback.onComplete() }

    override fun onErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer { t ->
            val error: Callback.Error
            // A ConnectionException maps to Connection, and any other throwable maps to Unknown.
            if (t is ConnectionException) {
                error = Callback.Error.Connection()
            } else {
                error = Callback.Error.Unknown()
            }
            callback.onError(error)
            // onComplete follows onError, so the callback also gets its final signal when the
            // stream fails.
            callback.onComplete()
        }
    }

    override fun onNextConsumer(callback: Callback): Consumer<List<ChatMessage>> {
        return Consumer { chat: List<ChatMessage> -> callback.onNext(chat) }
    }

    data class Args(val message: String?, val imagesPath: List<String>)

    interface Callback {
        fun onComplete()
        fun onNext(result: List<ChatMessage>)
        fun onError(error: Error)
        sealed class Error {
            class Connection : Error()
            class Unknown : Error()
        }
    }

    companion object {
        @JvmStatic
        private val emptyCallback = object : Callback {
            override fun onComplete() {}
            override fun onNext(result: List<ChatMessage>) {}
            override fun onError(error: Callback.Error) {}
        }
    }
}
