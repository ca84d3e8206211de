/*
 * Release variant of MtsAnalyticsApiImpl that passes all six constructor arguments to the
 * superclass in the same order and adds only a verbose log on creation.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import androidx.annotation.RestrictTo
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

@RestrictTo
internal class ReleaseAnalyticsApi(
    analyticsConfig: MtsAnalyticsConfig2,
    trackerController: AnalyticsApi,
    sessionController: WebSessionProvider,
    manageableData: LocationSource,
    configProvider: SessionController,
    dispatchers: DispatcherProvider,
) : MtsAnalyticsApiImpl(
    analyticsConfig,
    trackerController,
    sessionController,
    manageableData,
    configProvider,
    dispatchers,
) {
    init {
        // Runs after the superclass constructor has finished.
        Log.v("MTS_ANALYTICS", "Init release api")
    }
}
