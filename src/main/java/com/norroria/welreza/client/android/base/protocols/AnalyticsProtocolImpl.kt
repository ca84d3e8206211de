package com.norroria.welreza.client.android.base.protocols

import javax.inject.Singleton

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.protocols.analytics.AnalyticsService

@Singleton
internal class AnalyticsProtocolImpl(
    private val analyticsManager: AnalyticsManager,
    private val prefix: String = ""
) : AnalyticsProtocol {

    override fun sendEvent(
        services: Set<AnalyticsService>,
        location: String?,
        target: String?,
        action: String?
    ) {
        // Only location gets the prefix; services, target and action are passed through as given
        // (a null field as an empty one).
        analyticsManager.reportEvent(
            services = services,
            location = prefix + location.orEmpty(),
            target = target.orEmpty(),
            action = action.orEmpty()
        )
    }
}
