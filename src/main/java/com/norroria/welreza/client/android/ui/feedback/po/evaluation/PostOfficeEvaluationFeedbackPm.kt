/*
 * Backs a screen where the user rates a post office: it looks up existing feedback for a chosen
 * postal code, decides whether the office can be evaluated, tracks ratings and visit-purpose
 * checkboxes, and sends the assembled feedback. A postal code reaches loadPostOfficeAction either
 * from the initial data in onCreate or from a search result, and the lookup result sets
 * evaluatedState. evaluatedState and the four ratings together drive submitEnabledState through
 * validateAction. On submit, buildFeedback reads the controls and initialDataState,
 * validateFeedback shows dialogs for missing data, and evaluateFeedback runs EvaluatePostOffice
 * and then emits resultCommand.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeImageLoadingPreviewPm
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView
import com.norroria.welreza.client.android.ui.sendezp.PreviewData
import io.reactivex.Observable
import java.io.File
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.RatingControl
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.inputControl
import me.soldavio.rxpm.widget.ratingControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.model.po.VisitPurpose
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.fb.EvaluatePostOffice
import ru.welreza.android.domain.usecase.fb.GetPostOfficeFeedback
import ru.welreza.android.domain.usecase.image.DeleteImage
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.CollectionUtil
import ru.welreza.core.rxpm.ScreenPresentationModel

/**
 * officeId is used only as the first argument of the analytics report sent on submit.
 */
class PostOfficeEvaluationFeedbackPm(
    private val officeId: Int,
    private val analyticsManager: AnalyticsManager,
    private val evaluatePostOffice: EvaluatePostOffice,
    private val networkStateManager: NetworkStateManager,
    private val mediaProcessingService: MediaProcessingService,
    private val deleteImage: DeleteImage,
    private val stringProvider: StringProvider,
    private val postOfficeEvaluationInitialData: PostOfficeEvaluationInitialData,
    private val getPostOfficeFeedback: GetPostOfficeFeedback,
    private val postOfficeFeedbackHelper: PostOfficeFeedbackHelper
) : ScreenPresentationModel() {

    /**
     * Carried by resultCommand after a successful evaluation; isOffline is true when the network
     * was reported unavailable at completion time.
     */
    data class EvaluationResult(val isOffline: Boolean)

    val lettersCheck: CheckControl = checkControl()
    val parcelsCheck: CheckControl = checkControl()
    val paymentsCheck: CheckControl = checkControl()
    val postcardsCheck: CheckControl = checkControl()
    val subscriptionCheck: CheckControl = checkControl()
    val insuranceCheck: CheckControl = checkControl()
    val cyberpostCheck: CheckControl = checkControl()
    val ratingControl1: RatingControl = ratingControl()
    val ratingControl2: RatingControl = ratingControl()
    val ratingControl3: RatingControl = ratingControl()
    val ratingControl4: RatingControl = ratingControl()
    val addressInput: InputControl = inputControl()

    val submitAction = Action<RawPostOfficeFeedbackData>()
    val validateAction = Action<Unit>()
    /**
     * Private, so postal codes enter only from the initial data in onCreate and from
     * postOfficeFoundAction.
     */
    private val loadPostOfficeAction = Action<String>()
    val postOfficeFoundAction = Action<PostOfficeSearchView.PostOfficeFoundEvent>()
    val resetAction = Action<Unit>()
    val resultCommand = Command<EvaluationResult>()
    val searchCommand = Command<Unit>()
    val errorCommand = Command<Unit>()
    val submitEnabledState = State(false)
    /**
     * Filled only on submit, from the address in initialDataState; validateFeedback treats an
     * unset value as no office chosen.
     */
    private val addressState = State<String>()
    /**
     * Starts false and becomes true only after a lookup returns an empty list or a list whose
     * every item is available for feedback; a failed lookup sets it back to false.
     */
    private val evaluatedState = State(false)
    val loadingState = State<Boolean>()
    val initialDataState = State<PostOfficeEvaluationInitialData>()

    val imageLoadingPm = PostOfficeImageLoadingPreviewPm(
        mediaProcessingService = mediaProcessingService,
        stringProvider = stringProvider,
        deleteImage = deleteImage,
        error = { throwable -> handleCommonErrorWithDefaults(throwable, false) }
    ).apply {
        // Ties the child image preview model to this model; its errors go to the common error
        // handling with false, as lookup failures do.
        attachToParent(this@PostOfficeEvaluationFeedbackPm)
    }

    private fun anyEqualsOne(vararg values: Int): Boolean {
        return values.any { it == 1 }
    }

    override fun onCreate() {
        super.onCreate()

        // flatMap does not cancel a lookup still running when a new postal code arrives. doOnError
        // plus retry resubscribe to the action stream after a failed lookup, so later postal codes
        // are still handled.
        loadPostOfficeAction.observable
            .flatMap(::loadPostOfficeByPostalCode)
            .doOnError(::onLoadingFailed)
            .retry()
            .subscribeUntilDestroy { feedbacks ->

                val isEvaluated = if (feedbacks.isNotEmpty()) {
                    // Example: two feedbacks where the helper accepts the first and rejects the
                    // second give false, which also fires errorCommand below.
                    feedbacks.all { isValidOffice(it) }
                } else {
                    // No earlier feedback at this office means it can be evaluated.
                    true
                }

                evaluatedState.pushState(isEvaluated)
                loadingState.pushState(false)

                if (!isEvaluated) errorCommand.accept()
            }

        postOfficeFoundAction.observable
            .subscribeUntilDestroy { officeEvent ->
                loadingState.pushState(true)
                // Starts the lookup for the chosen office; loadingState was set true just before
                // and is cleared by the lookup's success or failure path.
                acceptAction(loadPostOfficeAction, officeEvent.suggestion.postalCode)
                initialDataState.pushState(
                    PostOfficeEvaluationInitialData(
                        officeEvent.suggestion.postalCode,
                        officeEvent.suggestion.address,
                        officeEvent.suggestion.pochtomat
                    )
                )
                searchCommand.accept()
            }

        resetAction.observable
            .subscribeUntilDestroy {
                searchCommand.accept()
            }

        validateAction.observable.map {
            // Submit is enabled only while the office is evaluatable and at least one rating is
            // above zero; ratings are truncated to Int, so a value below 1 counts as zero.
            anyPositive(
                ratingControl1.rating.value.toInt(),
                ratingControl2.rating.value.toInt(),
                ratingControl3.rating.value.toInt(),
                ratingControl4.rating.value.toInt()
            )
        }.subscribeUntilDestroy {
            submitEnabledState.pushState(evaluatedState.value && it)
        }

        // Any rating change or change of evaluatedState re-runs the validation above, keeping
        // submitEnabledState current.
        Observable.mergeArray(
            ratingControl1.rating.observable,
            ratingControl2.rating.observable,
            ratingControl3.rating.observable,
            ratingControl4.rating.observable,
            evaluatedState.observable
        ).subscribeUntilDestroy { acceptAction(validateAction, Unit) }

        submitAction.observable
            .doOnNext {
                // addressState must be set here, before buildFeedback and validateFeedback run,
                // since validation rejects a submit without it.
                initialDataState.valueOrNull?.address?.let { address -> addressState.pushState(address) }
                analyticsManager.reportTriple(officeId, "кнопка Отправить", "тап")
            }
            .map(::buildFeedback)
            .filter(::validateFeedback)
            .flatMap {
                // submitAction itself does not consult submitEnabledState, so evaluatedState is
                // checked again; handleEvaluationError turns this exception into errorCommand and
                // retry keeps the stream alive.
                if (!evaluatedState.value) {
                    Observable.error<PostOfficeFeedback>(PostOfficeEvaluatedException())
                } else {
                    Observable.just(it)
                }
            }
            .flatMap(::evaluateFeedback)
            .doOnError(::handleEvaluationError)
            .retry()
            .subscribeUntilDestroy { Logger.debug { "EmptyResult $it" } }

        //загрузка отзывов по индексу из начальных данных
        postOfficeEvaluationInitialData.postalCode?.let { acceptAction(loadPostOfficeAction, it) }

        //обновление стейта с данными для первоначального запроса на отзыв
        if (postOfficeEvaluationInitialData.postalCode != null && postOfficeEvaluationInitialData.address != null) {
            initialDataState.pushState(postOfficeEvaluationInitialData)
        }
    }

    /**
     * Error path of the lookup: clears loading and marks the office as not evaluatable, which
     * disables submit through the merged validation stream.
     */
    private fun onLoadingFailed(error: Throwable) {
        loadingState.pushState(false)
        evaluatedState.pushState(false)
        handleCommonErrorWithDefaults(error, false)
    }

    /**
     * Also reached on any failure from evaluateFeedback; only the not-evaluatable case maps to
     * errorCommand, other errors use the default common handling.
     */
    private fun handleEvaluationError(error: Throwable) {
        if (error is PostOfficeEvaluatedException) {
            errorCommand.accept()
        } else handleCommonErrorWithDefaults(error)
    }

    private fun loadPostOfficeByPostalCode(postalCode: String): Observable<List<PostOfficeFeedback>> {
        // The postal code is set on the use case before its observable is created, so the two
        // calls must stay in this order.
        return getPostOfficeFeedback.apply { withPostalCode(postalCode) }.createObservable()
    }

    private fun buildFeedback(rawData: RawPostOfficeFeedbackData): PostOfficeFeedback {
        val data = initialDataState.valueOrNull
        // Id 0 and the fixed status are starting values; without initial data the postal code
        // falls back to empty, which validateFeedback rejects.
        val feedback = PostOfficeFeedback(0, data?.postalCode ?: "", "NORMAL")

        val collectedPurposes = collectVisitPurposes()
        // The waiting time comes from the raw submit data, and the four ratings come from the
        // rating controls in the order convenience, tidiness, friendliness, competence.
        val letterRating = rawData.waitingTime
        val parcelRating = ratingControl1.rating.value.toInt()
        val paymentRating = ratingControl2.rating.value.toInt()
        val cyberpostRating = ratingControl3.rating.value.toInt()
        val otherRating = ratingControl4.rating.value.toInt()

        with(feedback) {
            visitPurposes = collectedPurposes
            // Only values above zero are assigned; for example ratings of 4, 0, 0, 2 set
            // convenience and competence and leave tidiness and friendliness unassigned.
            if (letterRating > 0) waitingTime = letterRating
            if (anyPositive(parcelRating)) convenienceRating = parcelRating
            if (anyPositive(paymentRating)) tidinessRating = paymentRating
            if (anyPositive(cyberpostRating)) friendlinessRating = cyberpostRating
            if (anyPositive(otherRating)) competenceRating = otherRating
            val address = addressInput.text.value
            // The addressInput text is sent as the comment, only when non-empty.
            if (address.isNotEmpty()) {
                comment = address
            }
            val images = rawData.imagePreviewDataList
            if (!CollectionUtil.isEmpty(images)) {
                // Each preview is cast to PreviewData and sent as the file at its attachment path.
                this.photos = images.map { File((it as PreviewData).attachInfo.filePath) }
            }
        }

        return feedback
    }

    private fun isValidOffice(feedback: PostOfficeFeedback): Boolean {
        // Delegates to the helper with the feedback's delivery time, which must be non-null here.
        return postOfficeFeedbackHelper.isFeedbackAvailable(feedback.deliveryTime!!)
    }

    private fun validateFeedback(feedbackData: PostOfficeFeedback): Boolean {
        var isValid = true

        // All three checks run, so one submit can show several dialogs; the result is false if any
        // check fails.
        if (feedbackData.postalCode.isEmpty() || addressState.valueOrNull == null) {
            isValid = false
            secondDialog.show(
                stringProvider.getString(R.string.feedback_error_title_choose_post_office)
                        to stringProvider.getString(R.string.feedback_error_message_enter_index_or_address)
            )
        }

        // A waiting time above zero requires at least one visit purpose to be checked.
        if ((feedbackData.waitingTime ?: 0) > 0 && feedbackData.visitPurposes.isEmpty()) {
            isValid = false
            secondDialog.show(
                stringProvider.getString(R.string.feedback_error_title_no_visit_purpose)
                        to stringProvider.getString(R.string.feedback_error_message_no_visit_purpose)
            )
        }

        // A rating of exactly 1 also requires a visit purpose: ratings 1, 5, 0, 0 with no checkbox
        // set fail, while 2, 5, 0, 0 pass this check.
        if (anyEqualsOne(
                feedbackData.convenienceRating ?: 0,
                feedbackData.tidinessRating ?: 0,
                feedbackData.friendlinessRating ?: 0,
                feedbackData.competenceRating ?: 0)
        ) {
            if (feedbackData.visitPurposes.isEmpty()) {
                isValid = false
                secondDialog.show(
                    stringProvider.getString(R.string.feedback_error_title_no_visit_purpose)
                            to stringProvider.getString(R.string.feedback_error_message_no_visit_purpose)
                )
            }
        }

        return isValid
    }

    private fun collectVisitPurposes(): Collection<VisitPurpose> {
        val result = mutableListOf<VisitPurpose>()

        // Purposes are added in this fixed checkbox order, each at most once since each box is
        // read once.
        if (lettersCheck.checked.value) result.add(VisitPurpose.LETTERS)
        if (parcelsCheck.checked.value) result.add(VisitPurpose.PARCELS)
        if (paymentsCheck.checked.value) result.add(VisitPurpose.PAYMENTS)
        if (postcardsCheck.checked.value) result.add(VisitPurpose.POSTCARDS)
        if (subscriptionCheck.checked.value) result.add(VisitPurpose.SUBSCRIPTION)
        if (insuranceCheck.checked.value) result.add(VisitPurpose.INSURANCE)
        if (cyberpostCheck.checked.value) result.add(VisitPurpose.CYBERPOST)

        return result
    }

    private fun anyPositive(vararg values: Int): Boolean {
        return values.any { it > 0 }
    }

    private fun evaluateFeedback(feedbackData: PostOfficeFeedback): Observable<String> {
        // As in loadPostOfficeByPostalCode, the feedback is set on the use case before its
        // observable is created.
        return evaluatePostOffice.apply { setPostOfficeFeedback(feedbackData) }
            .createObservable()
            .doOnComplete {
                // resultCommand fires only on completion, not per emitted item; the emitted
                // strings are only logged by the submit chain.
                resultCommand.accept(EvaluationResult(!networkStateManager.isNetworkAvailable()))
            }
    }

    companion object
}
