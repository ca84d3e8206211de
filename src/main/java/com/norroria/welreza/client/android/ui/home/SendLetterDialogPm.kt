/*
 * Presentation model for the letter bottom sheet: the view pushes Unit into four actions, and the
 * three tap actions, passed through throttleUi, become commands that the sheet carries out. The
 * commands are built when the model is constructed, while the analytics subscriptions start only
 * in performCreate. There, each action gets its own subscription that reports a timed event under
 * EVENT_NAME.
 */
package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class SendLetterDialogPm(private val analyticsManager: AnalyticsManager) : SugaredPresentationModel() {

    val screenOpenAction: PresentationModel.Action<Unit> = PresentationModel.Action()
    val ezpAction: PresentationModel.Action<Unit> = PresentationModel.Action()
    val serviceInfoAction: PresentationModel.Action<Unit> = PresentationModel.Action()
    val paperLetterAction: PresentationModel.Action<Unit> = PresentationModel.Action()
    /**
     * Each command is derived from its action's observable through throttleUi, and bindActions
     * builds separate throttleUi chains on the same actions for logging.
     */
    val ezpScreenCommand: PresentationModel.Command<Unit> = ezpAction.observable.throttleUi().command()
    /**
     * Every throttled paper-letter tap becomes the fixed address built by shipmentUrl.
     */
    val webViewCommand: PresentationModel.Command<String> = paperLetterAction.observable.throttleUi().mapToCommand { shipmentUrl() }
    val onboardingCommand: PresentationModel.Command<Unit> = serviceInfoAction.observable.throttleUi().command()

    // Lifecycle callback of the presentation model; starts the analytics subscriptions.
    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        // screenOpenAction is not throttled, so every emission is logged; the sheet emits it only
        // when created without saved state.
        screenOpenAction.observable.subscribeFunction(::logScreenOpened)
        ezpAction.observable.throttleUi().subscribeFunction(::logEzpTap)
        serviceInfoAction.observable.throttleUi().subscribeFunction(::logServiceInfoTap)
        paperLetterAction.observable.throttleUi().subscribeFunction(::logPaperLetterTap)
    }

    /**
     * Returns the same constant address on every call, with query flags for letter type and mobile
     * view.
     */
    private fun shipmentUrl(): String {
        return "https://www.shipping.example/shipment" +
                "?type=LETTER" +
                "&mobileview=true" +
                "&onlyletter=true"
    }

    private fun logScreenOpened(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        analyticsManager.reportTimedEvent(EVENT_NAME, "self", "открытие_экрана")
    }

    private fun logEzpTap(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        analyticsManager.reportTimedEvent(EVENT_NAME, "кнопка \"ЭЗП\"", "тап")
    }

    private fun logServiceInfoTap(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        analyticsManager.reportTimedEvent(EVENT_NAME, "ссылка \"Подробнее расскажем о сервисе\"", "тап")
    }

    private fun logPaperLetterTap(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        analyticsManager.reportTimedEvent(EVENT_NAME, "кнопка \"Бумажное письмо\"", "тап")
    }

    private companion object {
        /**
         * Shared by every event reported from this model; the per-event labels are passed
         * alongside it.
         */
        private const val EVENT_NAME = "Диалог выбора типа письма"
    }
}
