/*
 * Submits a tracked item rating for a barcode and then, when the feedback is not empty, post
 * office feedback, as one stream that only completes. setFeedback must run before
 * createObservable. createObservable clamps the rating in place on Args and chains the two
 * submissions, so the feedback call starts only after the item call finishes. Each submission
 * routes its errors through errorToEmpty and drops any emitted values, so no String is ever
 * emitted.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps

/**
 * Submits the tracked item rating, then the post office feedback.
 */
class CombinedEvaluation(
    private val mTrackedItemsRepository: TrackedItemsRepository,
    private val mPostOfficeFeedbackRepository: PostOfficeFeedbackRepository,
    mMobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<String, CombinedEvaluation.Callback>(
    mMobileApiUseCaseDeps
) {
    private lateinit var mFeedback: Args

    /**
     * Keeps ratings inside 1..5, for example 0 becomes 1, 7 becomes 5 and 3 stays 3.
     */
    private fun Int.clampRating() = when {
        this < 1 -> 1
        this > 5 -> 5
        else -> this
    }

    private fun submitPostOfficeFeedback(): Completable {
        val feedbackRequest = mFeedback.mPostOfficeFeedback
        // Feedback for which isEmpty returns true is skipped with an already completed
        // Completable, so the chain still finishes.
        return if (!feedbackRequest.isEmpty()) {
            mPostOfficeFeedbackRepository
                .sendPostOfficeFeedback(feedbackRequest)
                .onErrorResumeNext(errorToEmpty())
                .ignoreElements()
        } else Completable.complete()
    }

    private fun submitTrackedItems(): Completable {
        // When the feedback's humanRole is SENDER, the item is rated 5 whatever the user's rating
        // was.
        val rating = if (mFeedback.mPostOfficeFeedback.humanRole == "SENDER") {
            5
        } else {
            mFeedback.rating
        }
        return mTrackedItemsRepository
            .createItem(mFeedback.mBarcode, rating, mFeedback.mComplaints, true)
            .onErrorResumeNext(errorToEmpty<Any>())
            .ignoreElements()
    }

    override fun createObservable(): Observable<String> {
        // Clamping writes back into the Args object that the caller passed in, so a rating of 9
        // becomes 5 both here and for the caller before submitTrackedItems reads it.
        mFeedback.rating = mFeedback.rating.clampRating()
        // concatArray subscribes to the post office submission only after the tracked item
        // submission completes.
        return Completable.concatArray(submitTrackedItems(), submitPostOfficeFeedback())
            .doOnError(errorConsumer)
            .toObservable<String>()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    fun setFeedback(feedback: Args): MobileApiUseCase<String, CombinedEvaluation.Callback> {
        this.mFeedback = feedback
        return this
    }

    override fun onCompleteAction(
        callback: CombinedEvaluation.Callback
    ): io.reactivex.functions.Action = Action { callback.onComplete() }

    override fun onErrorConsumer(
        callback: CombinedEvaluation.Callback
    ): Consumer<Throwable> = Consumer { callback.onError() }

    /**
     * Left empty because the stream built in createObservable never emits a value.
     */
    override fun onNextConsumer(
        callback: CombinedEvaluation.Callback
    ): Consumer<String> = Consumer {}

    /**
     * rating is a var because createObservable overwrites it with the clamped value.
     */
    class Args(
        val mBarcode: String,
        var rating: Int,
        val mComplaints: List<String>,
        val mPostOfficeFeedback: PostOfficeFeedback,
    )

    interface Callback {
        fun onComplete()
        fun onError()
    }

    companion object {
        @JvmStatic
        private val emptyCallback = object : Callback {
            override fun onComplete() {}
            override fun onError() {}
        }
    }
}
