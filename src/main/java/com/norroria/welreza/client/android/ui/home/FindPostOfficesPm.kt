/*
 * Turns each tap on searchAction into searchCommand. After performCreate, the same tap is also
 * reported as an analytics event tagged with the analyticsLocation given at construction. The
 * command and the analytics event each throttle the action stream separately.
 */
package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class FindPostOfficesPm(
    private val analyticsLocation: String,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    val searchAction = Action<Unit>()
    val searchCommand = searchAction
        .observable
        .throttleUi()
        .toCommand()

    override fun performCreate() {
        super.performCreate()
        bindAnalytic()
    }

    private fun bindAnalytic() {
        searchAction
            .observable
            .throttleUi()
            .untilDestroy {
                // The location comes from the caller, so each screen that creates this model
                // reports under its own value.
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041d\u0430\u0439\u0442\u0438 \u043e\u0442\u0434\u0435\u043b\u0435\u043d\u0438\u044f\"",
                    "\u0442\u0430\u043f"
                )
            }
    }
}
