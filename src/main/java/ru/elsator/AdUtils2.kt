/*
 * Small Android helpers: a themed context forced into day or night mode, a check for an active
 * network, and posting tasks to the main thread.
 */
package ru.elsator

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.view.ContextThemeWrapper

/** A task run on the main thread. */
internal typealias TaskAction = () -> Unit

internal object AdUtils2 {

    /**
     * Создание контекста с переданной темой.
     *
     * @param context контекст для обертки
     * @param darkMode тёмный фон
     */
    fun createThemedContext(context: Context, darkMode: Boolean): ContextThemeWrapper =
        ContextThemeWrapper(context, AppCompatR.style.Theme_AppCompat)
            .apply {
                // A blank Configuration with only uiMode set overrides just the night mode of the
                // wrapped context.
                val configurationCopy = Configuration()

                configurationCopy.uiMode = if (darkMode)
                    Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO

                // This call works only before the wrapper's resources are first used. That holds
                // here because it runs right after construction.
                applyOverrideConfiguration(configurationCopy)
            }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            ServiceLocator.getSdk().get(Context::class).getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        // Only tells that some network is active, not that it reaches the internet.
        return connectivityManager.activeNetwork != null
    }

    fun runOnMainThread(action: TaskAction) {
        // Posts even when already on the main thread, so action runs later, never inline.
        Handler(Looper.getMainLooper()).post(action)
    }
}
