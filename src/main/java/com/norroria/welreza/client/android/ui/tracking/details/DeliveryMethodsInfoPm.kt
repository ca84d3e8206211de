/*
 * Drives the delivery methods info screen: the rover-more action opens a landing URL read from
 * remote config and logs an analytics event, the default action closes the screen, and the
 * screen-opened action logs a timed event only on a first show. Navigation and analytics subscribe
 * to the rover-more action separately, each with its own click throttling.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel

class DeliveryMethodsInfoPm(
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {
    val closeCommand = Command<Unit>()
    val lendingUrlCommand = Command<String>()

    val screenOpenedAction = Action<Boolean>()
    val roverMoreAction = Action<Unit>()

    override val defaultAction = Action<Unit>()

    override fun onCreate() {
        super.onCreate()

        roverMoreAction.observable
            .throttleClicks()
            .bindIn {
                // A missing key gives null, in which case the tap opens nothing but is still
                // reported by bindAnalytics.
                val url = remoteConfigPreferences.getParameters()["rover_lending_url"]
                    as String?

                if (url != null) {
                    executeCommand(lendingUrlCommand, url)
                }
            }
        defaultAction.observable.bindIn {
            acceptUnitCommand(closeCommand)
        }

        bindAnalytics()
    }

    private fun bindAnalytics() {
        screenOpenedAction.observable
            .bindIn { isFirstShow ->
                if (isFirstShow) {
                    analyticsManager.reportTimedEvent(
                        EXTENDED_STATE_NAME,
                        EXTENDED_STATE_MAIN_VALUE,
                        EXTENDED_STATE_ADDITIONAL_VALUE
                    )
                }
            }
        roverMoreAction.observable
            .throttleClicks()
            .bindIn {
                analyticsManager.reportTimedEvent(
                    EXTENDED_STATE_NAME,
                    "Подробнее о роботе Яндекса",
                    EXTENDED_STATE_ADDITIONAL_VALUE
                )
            }
    }

    companion object {
        private const val EXTENDED_STATE_NAME = "Экран \"Виды доставок\""
        private const val EXTENDED_STATE_MAIN_VALUE = "self"
        private const val EXTENDED_STATE_ADDITIONAL_VALUE = "открытие_экрана"
    }
}
