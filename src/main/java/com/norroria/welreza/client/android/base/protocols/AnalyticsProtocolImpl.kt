package com.norroria.welreza.client.android.base.protocols

import javax.inject.Singleton

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.protocols.analytics.AnalyticsProtocol

@Singleton
internal class AnalyticsProtocolImpl(
    private val analyticsManager: AnalyticsManager,
    private val prefix: String = ""
) : AnalyticsProtocol {

    override fun sendEvent(
        services: Set<Any>,
        location: String,
        target: String,
        action: String
    ) {
        // Only location gets the prefix; services, target and action are passed through as given.
        analyticsManager.reportEvent(
            services = services,
            location = prefix + location,
            target = target,
            action = action
        )
    }
}
