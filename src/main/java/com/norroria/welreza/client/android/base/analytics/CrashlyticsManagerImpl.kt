/*
 * Echoes each log message and exception to the debug Logger, then forwards it to Firebase
 * Crashlytics. On construction it tags every report with a fixed string under the APP_EXT_INFO
 * custom key.
 */
package com.norroria.welreza.client.android.base.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger

@Singleton
class CrashlyticsManagerImpl : CrashlyticsManager {

    init {
        FirebaseCrashlytics.getInstance().setCustomKey(
            "APP_EXT_INFO",
            "8.9.1.1-hms-8-9-1-1.27392.CI_1817260",
        )
    }

    private fun formatLog(log: String) =
        "log: $log"

    private fun formatException(throwable: Throwable) =
        "logException: $throwable"

    override fun recordException(throwable: Throwable) {
        // The text is passed as a lambda, so it is built only if Logger invokes it.
        Logger.debug { formatException(throwable) }

        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Логирование
     */
    override fun log(message: String) {
        Logger.debug { formatLog(message) }

        FirebaseCrashlytics.getInstance().log(message)
    }
}
