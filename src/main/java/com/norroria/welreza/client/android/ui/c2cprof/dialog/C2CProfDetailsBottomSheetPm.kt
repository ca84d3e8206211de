/*
 * Keeps the details data as fixed state and turns the two UI actions into analytics events and an
 * onboarding navigation command. bindActions runs in performCreate, and its subscriptions last
 * until the model is destroyed. The "more" stream passes through throttleUi for both the command
 * and its analytics event.
 */
package com.norroria.welreza.client.android.ui.c2cprof.dialog

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.c2cprof.C2CProfService.DetailsUiData
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class C2CProfDetailsBottomSheetPm(
        c2cProfDetailsData: DetailsUiData,
        private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    val screenOpenedAction = Action<Unit>()
    val moreButtonAction = Action<Unit>()

    /**
     * Seeded once from the constructor data; nothing in this model updates it.
     */
    val detailsState = State(c2cProfDetailsData)

    val openOnboardingCommand = moreButtonAction.observable.throttleUi().toCommand()

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        screenOpenedAction.observable.untilDestroy {
            analyticsManager.reportTimedEvent("Диалог прогресса накопления скидки C2C Prof на следующий месяц", "self", "открытие_экрана")
        }

        moreButtonAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent("Диалог прогресса накопления скидки C2C Prof на следующий месяц", "кнопка \"Узнать больше\"", "тап")
        }
    }
}
