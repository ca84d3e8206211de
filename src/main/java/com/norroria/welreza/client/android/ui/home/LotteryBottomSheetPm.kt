package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class LotteryBottomSheetPm(
    private val analyticsManager: AnalyticsManager,
    private val lotteryUrl: String,
) : SugaredPresentationModel() {

    val openAction = Action<Unit>()
    val confirmAction = Action<Unit>()

    val openUrlCommand = confirmAction.observable.throttleUi().toCommand { lotteryUrl }

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        openAction.observable.untilDestroy {
            analyticsManager.reportTimedEvent(
                "Диалог подтверждения возраста для лотереи",
                "self",
                "открытие_экрана"
            )
        }
        // Throttled the same way as openUrlCommand, so each reported tap matches an emitted URL.
        confirmAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Диалог подтверждения возраста для лотереи",
                "кнопка \"Подтвердить\"",
                "тап"
            )
        }
    }
}
