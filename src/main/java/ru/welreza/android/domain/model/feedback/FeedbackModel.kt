/*
 * Passes each feedback request straight to the injected FeedbackApi and returns its Completable
 * unchanged.
 */
package ru.welreza.android.domain.model.feedback

import io.reactivex.Completable

import javax.inject.Singleton

import ru.welreza.android.domain.provider.api.FeedbackApi

@Singleton
class FeedbackModel constructor(
    private val api: FeedbackApi
) {
    fun sendFeedback(request: FeedbackRequest): Completable {
        return api.sendFeedback(request)
    }
}
