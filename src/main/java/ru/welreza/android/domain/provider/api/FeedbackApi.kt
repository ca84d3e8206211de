package ru.welreza.android.domain.provider.api

import io.reactivex.Completable
import ru.welreza.android.domain.model.feedback.FeedbackRequest

/**
 * Completes with no value, so only success or an error reaches the caller.
 */
interface FeedbackApi {

    /**
     * Отправка обратной связи
     * @param request данные обратной связи
     */
    fun sendFeedback(request: FeedbackRequest): Completable
}
