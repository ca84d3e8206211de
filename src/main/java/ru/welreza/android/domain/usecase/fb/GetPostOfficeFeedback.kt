/*
 * Decides whether a post office, identified by postal code, may be rated by checking its existing
 * feedback entries through PostOfficeFeedbackHelper. The subscription path needs withPostalCode
 * first and reports a single Boolean through Callback.onResult. observeFeedbackCheck gives the
 * same answer as an Observable for a postal code passed in directly, without touching the
 * postalCode field. Repository errors are replaced with an empty list, which both paths treat as
 * rateable.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

/**
 * UseCase для получения отзыва о ПО
 *
 * @param postOfficeFeedbackRepository Репозиторий отзывов о ПО
 * @param postOfficeFeedbackHelper Хелпер для получения информации о доступности оценки ПО
 * @param deps Зависимости для выполнения задачи
 */
class GetPostOfficeFeedback(
    private val postOfficeFeedbackRepository: PostOfficeFeedbackRepository,
    val postOfficeFeedbackHelper: PostOfficeFeedbackHelper,
    deps: BaseRxUseCaseDeps
) : BaseRxUseCase<List<PostOfficeFeedback>, GetPostOfficeFeedback.Callback>(
    deps
) {

    interface Callback {
        /**
         * @param result можно ли оценить ПО
         */
        fun onResult(result: Boolean)
    }

    lateinit var postalCode: String

    /**
     * Вернуть получение отзыва о ПО из репо
     */
    override fun createObservable(): Observable<List<PostOfficeFeedback>> {
        // Reads the lateinit postalCode, so withPostalCode must be called before the use case is
        // executed.
        return postOfficeFeedbackRepository.getPostOfficeFeedback(postalCode)
            .onErrorResumeNext(errorToFallback(Observable.just(emptyList())))
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    fun withPostalCode(
        postalCode: String
    ): BaseRxUseCase<List<PostOfficeFeedback>, Callback> {
        this.postalCode = postalCode
        return this
    }

    override fun getCompleteAction(callback: Callback): Action {
        // Nothing to do on completion: the answer comes from the next or error consumer.
        return Action { }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer {
            callback.onResult(false)
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<List<PostOfficeFeedback>> {
        return object : Consumer<List<PostOfficeFeedback>> {
            override fun accept(item: List<PostOfficeFeedback>) {
                // Example: no feedback gives true; two entries where only one delivery time passes
                // isFeedbackAvailable give false. A null deliveryTime makes !! throw
                // NullPointerException.
                if (item.isNotEmpty()) {
                    if (item.all { feedback ->
                            postOfficeFeedbackHelper.isFeedbackAvailable(feedback.deliveryTime!!)
                        }) {
                        callback.onResult(true)
                    } else {
                        callback.onResult(false)
                    }
                } else {
                    callback.onResult(true)
                }
            }
        }
    }

    /**
     * Проверить, можно ли оценить ПО с указанным индексом
     */
    fun observeFeedbackCheck(postalCode: String): Observable<Boolean> {
        // all returns true on an empty list, so the empty fallback list maps to true, matching the
        // empty-list branch of getNextConsumer.
        return postOfficeFeedbackRepository.getPostOfficeFeedback(postalCode)
            .onErrorResumeNext(errorToFallback(Observable.just(emptyList())))
            .map { feedbacks ->
                feedbacks.all { feedback ->
                    postOfficeFeedbackHelper.isFeedbackAvailable(feedback.deliveryTime!!)
                }
            }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }
}
