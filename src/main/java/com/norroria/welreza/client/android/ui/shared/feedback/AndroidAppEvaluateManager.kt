/*
 * Implements AppEvaluateManager on top of AppPreferences. promptEvaluation shows an
 * AppEvaluateDialog while a preference check returns false, and otherwise only logs. rateApp opens
 * the store page for the context's own package and writes a preference only when opening succeeds.
 * The dialog can only be shown from a FragmentActivity context.
 */
package com.norroria.welreza.client.android.ui.shared.feedback

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.logger.Logger

class AndroidAppEvaluateManager(private val appPreferences: AppPreferences) : AppEvaluateManager {

    /**
     * Returns null for any context that is not a FragmentActivity, such as an application context,
     * so showEvaluateDialog then silently does nothing.
     */
    private fun findFragmentManager(context: Context): FragmentManager? {
        return (context as? FragmentActivity)?.supportFragmentManager
    }

    override fun rateApp(context: Context) {
        Logger.debug { evaluateLogMessage() }

        val appPackageName = context.packageName
        if (NavigationUtils.openAppInStore(context, appPackageName)) {
            appPreferences.setDarkModeEnabled(true)
        }
    }

    override fun promptEvaluation(context: Context) {
        if (!appPreferences.isTutorialDone()) {
            showEvaluateDialog(context)
        } else {
            Logger.debug { alreadyEvaluatedLogMessage() }
        }
    }

    private fun evaluateLogMessage() = "Try to evaluate app"

    private fun alreadyEvaluatedLogMessage() = "App already evaluated"

    fun showEvaluateDialog(context: Context) {
        findFragmentManager(context)?.also { fragmentManager ->
            if (fragmentManager.findFragmentByTag(AppEvaluateDialog::class.java.name) == null) {
                AppEvaluateDialog().show(fragmentManager, AppEvaluateDialog::class.java.name)
            }
        }
    }

}
