/*
 * Use case that clears chat data through ChatRepository on the base class schedulers; the
 * complete, next and error handlers ignore both their input and the callback.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

class ClearChatCache(
    private val chatRepository: ChatRepository,
    baseRxUseCase: BaseRxUseCaseDeps
): BaseRxUseCase<String, ClearChatCache.Callback>(baseRxUseCase) {

    companion object {
        /**
         * One shared empty Callback is returned to every caller of getDefaultCallback, since the
         * interface declares nothing.
         */
        private val callback = object : Callback {}

        fun getDefaultCallback(): Callback {
            return callback
        }
    }

    interface Callback

    /**
     * Schedulers come from the base use case dependencies, and toObservable adapts the repository
     * result to the String stream the base class expects.
     */
    override fun createObservable(): Observable<String> {
        return chatRepository.clearChat()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .toObservable<String>()
    }

    override fun getCompleteAction(callback: Callback): Action {
        return Action {

        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<String> {
        return Consumer { _ ->

        }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer { _ ->

        }
    }
}
