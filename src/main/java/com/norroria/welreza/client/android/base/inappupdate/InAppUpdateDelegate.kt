/*
 * Gives an activity hooks for app-update results. As written, every update is reported as not
 * completed, no activity result is claimed, and dispose does nothing.
 */
package com.norroria.welreza.client.android.base.inappupdate

import android.app.Activity
import android.content.Intent
import ru.welreza.android.domain.appupdate.AppUpdateOfferManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager

class InAppUpdateDelegate constructor(
    private val activity: Activity,
    private val appUpdateOfferManager: AppUpdateOfferManager,
    private val crashlyticsManager: CrashlyticsManager
) {

    fun reportUpdateResult(appUpdateListener: (isUpdateCompleted: Boolean) -> Unit) {
        appUpdateListener.invoke(false)
    }

    /**
     * Returns false for every request code, so callers handle the result themselves.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    fun dispose() {}
}
