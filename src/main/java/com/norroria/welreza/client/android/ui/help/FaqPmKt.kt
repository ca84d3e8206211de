/*
 * Builds a FaqPm attached as a child of the receiver model; JvmName keeps the Java class name
 * FaqPmKt instead of the default FaqPmKtKt.
 */
@file:JvmName("FaqPmKt")

package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.createFaqPm(
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    analyticsLocation: String
): FaqPm = FaqPm(stringProvider, analyticsManager, analyticsLocation).apply {
    attachToParent(this@createFaqPm)
}
