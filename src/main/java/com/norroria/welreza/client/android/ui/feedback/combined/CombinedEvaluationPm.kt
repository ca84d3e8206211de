/*
 * Presentation model for a combined evaluation screen: it holds five rating controls, a comment
 * input, a submit action, commands for errors and completion, and the loaded view model as state.
 * When the view model state receives a value, applyRatingState seeds one rating with
 * initialRating, chosen by role. Each submit passes through one chain in performCreate: the model
 * must be loaded, the tap is reported to analytics, the role-specific rating is validated, then
 * the current control values are packed into a PostOfficeFeedback and sent through the
 * CombinedEvaluation use case. Send errors go to common error handling, completion fires
 * completeCommand, and each emitted string is logged.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import android.text.TextUtils
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.widget.inputControl
import me.soldavio.rxpm.widget.ratingControl
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.fb.CombinedEvaluation
import ru.welreza.android.logger.Logger
import ru.welreza.core.rxpm.ScreenPresentationModel

class CombinedEvaluationPm(
    private val screenId: Int,
    private val analyticsManager: AnalyticsManager,
    private val combinedEvaluation: CombinedEvaluation,
    private val initialRating: Float,
) : ScreenPresentationModel() {

    /**
     * Its value becomes evaluationRating, decides whether complaints are sent, and must be
     * positive for any role other than SENDER.
     */
    val courierRating = ratingControl()
    val senderRating =  ratingControl()
    val timeRating =  ratingControl()
    val qualityRating =  ratingControl()
    val staffRating =  ratingControl()
    val commentInput =  inputControl()
    /**
     * Carries only barcode, waiting time and complaints; ratings and comment are read from the
     * controls when the feedback is built.
     */
    val submitAction = Action<RawFeedbackData>()

    val errorCommand = Command<Int>()
    private val ratingNeededCommand = Command<Unit>()
    val completeCommand = Command<Unit>()

    val viewModelState = State<CombinedEvaluationViewModel>()
    /**
     * Set to false for the SENDER role and true otherwise by applyRatingState.
     */
    val ratingSentState = State(false)

    override fun performCreate() {
        super.performCreate()

        // Each view model pushed into the state seeds the ratings again through applyRatingState.
        viewModelState.observable
            .filter { isModelLoaded() }
            .untilDestroy { applyRatingState(it) }

        submitAction.observable
            .doOnNext(::emitRatingNeeded)
            .filter(::isDataReady)
            .doOnNext(::trackSubmitTap)
            .filter(::isFeedbackValid)
            .map(::buildCombinedFeedback)
            .flatMap(::sendCombinedFeedback)
            .untilDestroy(::logEmptyResult)
    }

    private fun isModelLoaded(): Boolean = viewModelState.hasValue()

    private fun isDataReady(data: RawFeedbackData) = viewModelState.hasValue()

    private fun trackSubmitTap(data: RawFeedbackData) =
        analyticsManager.reportTriple(
            screenId,
            "кнопка \"Отправить отзыв\"",
            "тап"
        )

    private fun isFeedbackValid(data: RawFeedbackData): Boolean = validateFeedback(data)

    // Senders start with the waiting time rating, everyone else with the delivery rating.
    private fun applyRatingState(viewModel: CombinedEvaluationViewModel) {
        if (viewModel.role == "SENDER") {
            senderRating.ratingChanges.consumer.accept(initialRating)
            ratingSentState.consumer.accept(false)
        } else {
            courierRating.ratingChanges.consumer.accept(initialRating)
            ratingSentState.consumer.accept(true)
        }
    }

    private fun emitRatingNeeded(data: RawFeedbackData) {
        if (!isModelLoaded()) {
            acceptUnit(ratingNeededCommand)
        }
    }

    /**
     * Ratings are truncated by toInt, so 4.5 becomes 4. For example, with courier 0 and sender 3,
     * complaints are empty, evaluationRating is 0 and convenienceRating is 3.
     */
    private fun buildCombinedFeedback(
        data: RawFeedbackData,
    ): CombinedFeedbackData {
        val courierRating = courierRating.rating.value.toInt()
        val senderRating = senderRating.rating.value.toInt()
        val timeliness = timeRating.rating.value.toInt()
        val quality = qualityRating.rating.value.toInt()
        val staff = staffRating.rating.value.toInt()
        val comment = commentInput.text.value

        val complaintIds = if (courierRating == 0) {
            emptyList()
        } else {
            data.selectedComplaints.map { it.title }
        }

        val feedbackData = PostOfficeFeedback(
            -1,
            viewModelState.value.mPostalCode,
            "COMBINED",
            viewModelState.value.role
        ).apply {
            rpoId = data.barcode

            // Zero or negative waiting time leaves the field at its default.
            if (data.waitingTime > 0) {
                waitingTime = data.waitingTime
            }

            // Optional ratings are copied only when above zero, so an untouched control leaves its
            // field unset.
            if (hasPositiveRating(senderRating)) {
                convenienceRating = senderRating
            }

            if (hasPositiveRating(timeliness)) {
                tidinessRating = timeliness
            }

            if (hasPositiveRating(quality)) {
                friendlinessRating = quality
            }

            if (hasPositiveRating(staff)) {
                competenceRating = staff
            }

            if (!TextUtils.isEmpty(comment)) {
                this.comment = comment
            }
        }

        return CombinedFeedbackData(
            feedbackData = feedbackData,
            evaluationRating = courierRating,
            complaintIds = complaintIds,
        )

    }

    private fun sendCombinedFeedback(
        combinedFeedback: CombinedFeedbackData,
    ): Observable<String> {
        // rpoId was just assigned from the non-null barcode, so the assertion holds.
        return combinedEvaluation
            .setFeedback(
                CombinedEvaluation.Args(
                combinedFeedback.feedbackData.rpoId!!,
                combinedFeedback.evaluationRating,
                combinedFeedback.complaintIds,
                combinedFeedback.feedbackData,
            ))
            .createObservable()
            .doOnError(::handleSendError)
            .doOnComplete(::emitComplete)
    }

    private fun handleSendError(error: Throwable) {
        handleCommonErrorWithDefaults(error)
    }

    private fun emitComplete() {
        acceptUnit(completeCommand)
    }

    /**
     * Both checks run, but the role is either SENDER or not, so at most one error is emitted. A
     * null role passes with no error. For example, a non-sender role with courier rating 0 emits
     * the empty delivery data message and returns false.
     */
    private fun validateFeedback(data: RawFeedbackData): Boolean {
        var result = true

        if (viewModelState.value.role != null && viewModelState.value.role != "SENDER" && !hasPositiveRating(
                courierRating.rating.value.toInt()
            )) {
            acceptValue(
                errorCommand,
                R.string.feedback_error_message_empty_delivery_data
            )
            result = false
        }

        if (viewModelState.value.role != null && viewModelState.value.role == "SENDER" && !hasPositiveRating(senderRating.rating.value.toInt())) {
            acceptValue(
                errorCommand,
                R.string.feedback_error_message_empty_waiting_time_data
            )
            result = false
        }

        return result
    }

    /**
     * Returns true if any argument is above zero, and false for an empty argument list.
     */
    private fun hasPositiveRating(vararg ratings: Int): Boolean {
        for (r in ratings) {
            if (r > 0) {
                return true
            }
        }
        return false
    }

    private fun logEmptyResult(string: String) = Logger.info { buildEmptyResultMessage(string) }

    private fun buildEmptyResultMessage(string: String): String = "EmptyResult: $string"

    /**
     * Bundles the built feedback with the courier rating and complaint titles for
     * sendCombinedFeedback.
     */
    private data class CombinedFeedbackData(
        val feedbackData: PostOfficeFeedback,
        val evaluationRating: Int,
        val complaintIds: List<String>,
    )

    companion object
}
