/*
 * Sends one post office feedback through the repository and exposes the result as a String stream
 * on the configured schedulers. setPostOfficeFeedback must run before createObservable reads the
 * lateinit field. Errors go to errorConsumer and are then passed to errorToEmpty. Callback
 * declares no methods and every hook is a no-op, so nothing reaches a caller through Callback.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps

class EvaluatePostOffice(
    private val mPostOfficeFeedbackRepository: PostOfficeFeedbackRepository,
    mMobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<String, EvaluatePostOffice.Callback>(
    mMobileApiUseCaseDeps
) {
    private lateinit var mPostOfficeFeedback: PostOfficeFeedback

    private fun submitFeedback(feedback: PostOfficeFeedback): Observable<String> {
        return mPostOfficeFeedbackRepository
            .sendPostOfficeFeedback(feedback)
            .doOnError(errorConsumer)
            .onErrorResumeNext(errorToEmpty())
    }

    override fun createObservable(): Observable<String> {
        return submitFeedback(mPostOfficeFeedback)
            .ofType(String::class.java)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    fun setPostOfficeFeedback(
        postOfficeFeedback: PostOfficeFeedback
    ): MobileApiUseCase<String, Callback> {
        this.mPostOfficeFeedback = postOfficeFeedback
        // Returns the same instance so that setting the feedback can be chained with the base
        // class calls.
        return this
    }

    /**
     * Callback has nothing to call, so this hook and the two below do nothing.
     */
    override fun onCompleteAction(callback: Callback): Action = Action {}

    override fun onErrorConsumer(callback: Callback): Consumer<Throwable> = Consumer {}

    override fun onNextConsumer(callback: Callback): Consumer<String> = Consumer {}

    interface Callback {
    }

    companion object {
        @JvmStatic
        private val emptyCallback = object : Callback {
        }
    }
}
