/*
 * Drives a courier evaluation feedback screen: a tracking number loads the delivered item, its
 * rating questions are mapped into view questions, and the answers are sent as one feedback
 * request. Actions from the view feed the flow: trackingNumberAction starts the load, answerAction
 * replaces answered questions, submitAction validates and sends, and closeAction sets the
 * completed flag. These paths share questionsState and the private feedbackRequestState. The
 * request is created on load, takes the cached location once a known one arrives, and collects the
 * answers at submit time. Answer and submit handling read both states, so they rely on a
 * successful load having filled them.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.DynamicEvaluationFeedbackMapper
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.StarQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.ThumbQuestion
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.welreza.android.domain.model.feedback.FeedbackModel
import ru.welreza.android.domain.model.feedback.FeedbackRequest
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.TrackedItem

@PerActivity
class CombinedCourierEvaluationFeedbackPm(
    private val deliveredItemUseCase: GetDeliveredTrackedItem,
    private val questionMapper: DynamicEvaluationFeedbackMapper,
    private val feedbackModel: FeedbackModel,
    private var cachedLocationUseCase: GetCachedLocation,
    private val resources: Resources
) : ScreenPresentationModel() {

    /**
     * Preset score written into the first question on load, but only when that question is a
     * StarQuestion; changing it after the load does not touch the shown questions.
     */
    var rating: Float = 0f

    val questionsState = State<MutableList<BaseQuestion<*>>>()

    /**
     * Starts true so progress shows before any tracking number arrives; it also blocks submits
     * while true.
     */
    val loadingState = State(true)
    val completedState = State(false)
    val successCommand = Command<Unit>()
    val errorCommand = Command<String>()

    /**
     * Built once per load; its location fields and answer map are then changed in place rather
     * than re-emitted.
     */
    private val feedbackRequestState = State<FeedbackRequest>()

    val submitAction = Action<Unit>()
    val trackingNumberAction = Action<String>()
    val answerAction = Action<BaseQuestion<*>>()
    val closeAction = Action<Boolean>()

    private fun hideProgress() {
        loadingState.consumer.accept(false)
    }

    private fun onTrackedItemLoaded(trackingItems: List<TrackedItem>) {
        val trackedItem = trackingItems.firstOrNull()
        val commonRate = trackedItem?.commonRate
        // Only the first item is used; an empty list or an item without a rating block emits the
        // error text and builds no questions.
        if (trackedItem == null || commonRate == null) {
            errorCommand.consumer.accept(resources.getString(R.string.feedback_combined_error))
            return
        }
        val feedbackQuestions = commonRate.questionsWithTypes
        // questionsWithTypes and indexOps must be non-null from here on, otherwise !! throws.
        val resultQuestionList = questionMapper.buildQuestions(feedbackQuestions!!)
        resultQuestionList.firstOrNull().let {
            if (it is StarQuestion) it.setValue(rating)
        }
        questionsState.consumer.accept(resultQuestionList.toMutableList())

        // Создаем объект для фидбэка с вопросами и изначальными параметрами
        feedbackRequestState.consumer.accept(
            FeedbackRequest(
                barcode = trackedItem.barcode,
                ratingType = commonRate.ratingType,
                questionId = commonRate.questionsWithTypes!!.questionsId,
                postalCode = commonRate.indexOps!!,
                latitude = null,
                longitude = null,
                feedbackResponse = LinkedHashMap<String, Any>()
            )
        )
        // проверка и подстановка текущей локации в параметры фидбэка
        (cachedLocationUseCase.createObservable() as Observable<LocationModel>)
            .filter { it != CachedLocationObservable.unknownLocation }
            .subscribe {
                applyLocation(it)
            }.untilDestroy()
    }

    private fun applyLocation(model: LocationModel){
        // Relies on the request created just before the location subscription.
        feedbackRequestState.value.latitude = model.latitude
        feedbackRequestState.value.longitude = model.longitude
    }

    private fun validateRequiredFields(): Boolean {
        // A required question without a value blocks submission; empty optional ones pass.
        val emptyFields = questionsState.value.filter { it.isRequired && !it.hasValue() }

        return if (emptyFields.isEmpty()) {
            true
        } else {
            secondDialog.show(
                resources.getString(R.string.feedback_error_title_required_field_empty) to
                        resources.getString(R.string.feedback_error_message_required_field_empty)
            )
            false
        }
    }

    private fun handleTrackingError(e: Throwable) {
        handleCommonErrorWithDefaults(e)
    }

    private fun updateQuestion(question: BaseQuestion<*>) {
        // The id must already be in the list: indexOfFirst returns -1 otherwise and the assignment
        // throws.
        val i = questionsState.value.indexOfFirst { it.id == question.id }
        questionsState.value[i] = question
        // зависимым вопросам подставляем обновленный родительский вопрос
        questionsState.value.forEach {
            val parent = it.getParent()
            if (parent != null && parent.id == question.id) {
                it.setParent(question)
            }
        }
        // Re-emits the same mutated list instance so subscribers redraw with the new answer.
        questionsState.consumer.accept(questionsState.value)
    }

    private fun submitFeedback(): CompletableSource {
        var positiveEvaluation = true

        // Any Star or Thumb question off its target value makes the evaluation non-positive; for
        // example, three questions with one thumb off target still send feedback but leave
        // completedState unchanged.
        for (question in questionsState.value) {
            if (question is StarQuestion && !question.isAtTargetValue()) {
                positiveEvaluation = false
            } else if (question is ThumbQuestion && !question.isAtTargetValue()) {
                positiveEvaluation = false
            }
            // Every question writes its answer into the shared map, whatever its type.
            question.addParams(feedbackRequestState.value.feedbackResponse as MutableMap<String, Any>)
        }
        // Скрываем вопросы и переводим фидбек экран в состояние после позитивной отправки
        if (positiveEvaluation){
            completedState.consumer.accept(true)
        }
        // Nothing is sent until flatMapCompletable subscribes; loading then turns true and returns
        // to false on success, error or dispose.
        val completable = feedbackModel.sendFeedback(feedbackRequestState.value)
        val consumer = loadingState.consumer
        return completable.doOnSubscribe {
            consumer.accept(true)
        }.doFinally {
            consumer.accept(false)
        }.doOnComplete { onSubmitted() }
    }

    private fun onSubmitted() {
        successCommand.consumer.accept(Unit)
    }

    /**
     * Clearing the answers lets the next submit rebuild the map from scratch through addParams.
     */
    private fun onSubmitError(e: Throwable) {
        handleCommonErrorWithDefaults(e)
        (feedbackRequestState.value.feedbackResponse as MutableMap<String, Any>).clear()
    }

    private fun ignoreResult() {

    }

    private fun fetchTrackedItem(barcode: String): Observable<List<TrackedItem>> {
        // Progress is shown before subscription and hidden by doFinally on success, error or
        // dispose.
        loadingState.consumer.accept(true)
        return deliveredItemUseCase
            .setBarcode(barcode)
            .createObservable()
            .doFinally { hideProgress() }
    }

    override fun onCreate() {
        super.onCreate()

        trackingNumberAction.observable
            .filter { !questionsState.hasValue() }
            .flatMap { fetchTrackedItem(it) }
            .subscribe({ onTrackedItemLoaded(it) }, { handleTrackingError(it) })
            .untilDestroy()
        answerAction.observable.subscribe { updateQuestion(it) }.untilDestroy()

        submitAction
            .observable
            .throttleUi()
            .filter { !loadingState.value }
            .filter { validateRequiredFields() }
            .flatMapCompletable { submitFeedback() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onSubmitError(it) }
            .retry()
            .subscribe { ignoreResult() }.untilDestroy()

        // The boolean from the view is written straight into completedState.
        closeAction.observable bindTo completedState.consumer
    }

}
