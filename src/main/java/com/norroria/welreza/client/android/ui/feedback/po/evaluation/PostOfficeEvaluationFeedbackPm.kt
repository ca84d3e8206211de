package com.norroria.welreza.client.android.ui.feedback.po.evaluation

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeImageLoadingPreviewPm
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView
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
import ru.welreza.android.utils.extensions.satisfies
import ru.welreza.core.rxpm.ScreenPresentationModel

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
    private val loadPostOfficeAction = Action<String>()
    val postOfficeFoundAction = Action<PostOfficeSearchView.PostOfficeFoundEvent>()
    val resetAction = Action<Unit>()
    val resultCommand = Command<EvaluationResult>()
    val searchCommand = Command<Unit>()
    val errorCommand = Command<Unit>()
    val submitEnabledState = State(false)
    private val addressState = State<String>()
    private val evaluatedState = State(false)
    val loadingState = State<Boolean>()
    val initialDataState = State<PostOfficeEvaluationInitialData>()

    val imageLoadingPm = PostOfficeImageLoadingPreviewPm(
        mediaProcessingService = mediaProcessingService,
        stringProvider = stringProvider,
        deleteImage = deleteImage,
        onError = { throwable -> handleCommonErrorWithDefaults(throwable, showErrorScreen = false) }
    ).apply {
        // Attaching ties the image preview model's lifecycle to this screen model.
        attachToParent(this@PostOfficeEvaluationFeedbackPm)
    }

    private fun anyEqualsOne(vararg values: Int): Boolean {
        return values.any { it == 1 }
    }

    override fun onCreate() {
        super.onCreate()

        loadPostOfficeAction.observable
            .flatMap(::loadPostOfficeByPostalCode)
            .doOnError(::onLoadingFailed)
            .subscribeTo { feedbacks ->

                val isEvaluated = if (feedbacks.isNotEmpty()) {
                    // An office with no feedback records counts as evaluable; otherwise the
                    // helper's postal-code check decides, through the project's satisfies
                    // extension.
                    feedbacks.satisfies { isValidOffice(it) }
                } else {
                    true
                }

                evaluatedState.updateValue(isEvaluated)
                loadingState.updateValue(false)

                // The error command fires only when the loaded feedback rules the office out, not
                // on a network failure, which goes through onLoadingFailed instead.
                if (!isEvaluated) errorCommand.call()
            }

        postOfficeFoundAction.observable
            .subscribeTo { officeEvent ->
                loadingState.updateValue(true)
                loadPostOfficeAction.trigger(officeEvent.valueOfficeFoundResponse.postalCode)
                initialDataState.updateValue(
                    PostOfficeEvaluationInitialData(
                        officeEvent.valueOfficeFoundResponse.postalCode,
                        officeEvent.valueOfficeFoundResponse.appealType,
                        officeEvent.valueOfficeFoundResponse.address
                    )
                )
                searchCommand.call()
            }

        resetAction.observable
            .subscribeTo {
                searchCommand.call()
            }

        validateAction.observable.map {
            anyPositive(
                ratingControl1.rating.value.toInt(),
                ratingControl2.rating.value.toInt(),
                ratingControl3.rating.value.toInt(),
                ratingControl4.rating.value.toInt()
            )
        }.subscribeTo {
            // Submit needs both a permitted office and at least one rating above zero. For
            // example, all four ratings at 0 keep it disabled even for a valid office.
            submitEnabledState.updateValue(evaluatedState.value && it)
        }

        // Validation reruns whenever any rating or the office check changes, so the submit state
        // never lags behind either input.
        Observable.mergeArray(
            ratingControl1.rating.observable,
            ratingControl2.rating.observable,
            ratingControl3.rating.observable,
            ratingControl4.rating.observable,
            evaluatedState.observable
        ).subscribeTo { acceptAction(validateAction) }

        submitAction.observable
            .doOnNext {
                // addressState is filled only here and only from the selected office's data, so
                // validateFeedback rejects a submit made before an office was chosen.
                initialDataState.valueOrNull?.address?.let { address -> addressState.updateValue(address) }
                analyticsManager.trackEvent(officeId, "кнопка Отправить", "тап")
            }
            .map(::buildFeedback)
            .filter(::validateFeedback)
            .flatMap {
                // This re-checks the office at submit time, because the button state may not
                // reflect a load that has just failed.
                if (!evaluatedState.value) {
                    Observable.error<PostOfficeFeedback>(PostOfficeEvaluatedException())
                } else {
                    Observable.just(it)
                }
            }
            .flatMap(::evaluateFeedback)
            .doOnError(::handleEvaluationError)
            .retry()
            .subscribeTo { Logger.d { "EmptyResult $it" } }

        //загрузка отзывов по индексу из начальных данных
        postOfficeEvaluationInitialData.postCode?.let { loadPostOfficeAction.trigger(it) }

        //обновление стейта с данными для первоначального запроса на отзыв
        if (postOfficeEvaluationInitialData.postCode != null && postOfficeEvaluationInitialData.address != null) {
            // The initial data is published only when both the postal code and the address are
            // known, while loading starts with the postal code alone.
            initialDataState.updateValue(postOfficeEvaluationInitialData)
        }
    }

    private fun onLoadingFailed(error: Throwable) {
        loadingState.updateValue(false)
        // A failed load marks the office as not evaluable, which disables submit.
        evaluatedState.updateValue(false)
        handleCommonErrorWithDefaults(error, showErrorScreen = false)
    }

    private fun handleEvaluationError(error: Throwable) {
        if (error is PostOfficeEvaluatedException) {
            errorCommand.call()
        } else handleCommonErrorWithDefaults(error)
    }

    private fun loadPostOfficeByPostalCode(postalCode: String): Observable<List<PostOfficeFeedback>> {
        return getPostOfficeFeedback.execute(postalCode).asObservable()
    }

    private fun buildFeedback(rawData: RawPostOfficeFeedbackData): PostOfficeFeedback {
        val data = initialDataState.valueOrNull
        val feedback = PostOfficeFeedback(0, data?.postCode ?: "", "NORMAL")

        val collectedPurposes = collectVisitPurposes()
        // The letter rating comes from the raw submit data, and the other four come from the
        // rating controls in the order parcel, payment, cyberpost, other.
        val letterRating = rawData.letterRating
        val parcelRating = ratingControl1.rating.value.toInt()
        val paymentRating = ratingControl2.rating.value.toInt()
        val cyberpostRating = ratingControl3.rating.value.toInt()
        val otherRating = ratingControl4.rating.value.toInt()

        with(feedback) {
            visitPurposes = collectedPurposes
            // Ratings of zero leave their field unset, so later checks treat a missing value as 0.
            if (letterRating > 0) letter = letterRating
            if (anyPositive(parcelRating)) parcel = parcelRating
            if (anyPositive(paymentRating)) payment = paymentRating
            if (anyPositive(cyberpostRating)) cyberpost = cyberpostRating
            if (anyPositive(otherRating)) other = otherRating
            val address = addressInput.text.value
            if (address.isNotEmpty()) {
                requestAddress = address
            }
            val images = rawData.images
            if (!CollectionUtil.isEmpty(images)) {
                this.images = images.map { File(it.media.path) }
            }
        }

        return feedback
    }

    private fun isValidOffice(feedback: PostOfficeFeedback): Boolean {
        return postOfficeFeedbackHelper.isAllowed(feedback.postalCode)
    }

    private fun validateFeedback(feedbackData: PostOfficeFeedback): Boolean {
        var isValid = true

        // Both a typed address and a selected office are required.
        if (feedbackData.requestAddress.isEmpty() || addressState.valueOrNull == null) {
            isValid = false
            // Every failing rule shows its own dialog; checking does not stop at the first
            // failure.
            secondDialog.show(
                stringProvider.getString(R.string.feedback_error_title_choose_post_office)
                        to stringProvider.getString(R.string.feedback_error_message_enter_index_or_address)
            )
        }

        if ((feedbackData.letter ?: 0) > 0 && feedbackData.visitPurposes.isEmpty()) {
            isValid = false
            secondDialog.show(
                stringProvider.getString(R.string.feedback_error_title_no_visit_purpose)
                        to stringProvider.getString(R.string.feedback_error_message_no_visit_purpose)
            )
        }

        // A rating of exactly 1 in any of the four categories requires at least one visit purpose.
        // For example, parcel = 1 with no boxes ticked fails, but parcel = 2 passes.
        if (anyEqualsOne(
                feedbackData.parcel ?: 0,
                feedbackData.payment ?: 0,
                feedbackData.cyberpost ?: 0,
                feedbackData.other ?: 0)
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
        return evaluatePostOffice.execute(feedbackData)
            .asObservable()
            .doOnComplete {
                // The result is dispatched on completion even when the device is offline, and
                // isOffline tells the screen which case applies.
                resultCommand.dispatch(EvaluationResult(!networkStateManager.isConnected()))
            }
    }

    companion object
}
