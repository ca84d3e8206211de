package com.norroria.welreza.client.android.base.helper

import javax.inject.Singleton

import ru.welreza.android.domain.helper.GooglePlayServicesHelper

@Singleton
class SystemServicesHelperImpl : GooglePlayServicesHelper {

    /**
     * Fixed answers with no Play services check. It is always available with code 0, errors count
     * as resolvable, and the dialog, resolution and result calls do nothing.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun getAvailabilityCode(): Int {
            return 0
        }

    override fun isErrorResolvable(code: Int): Boolean {
        return true
    }

    override fun showErrorDialog(code: Int) {}

    override fun resolveError(activity: Any, code: Int) {}

    override fun onActivityResult(requestCode: Int) {}

    override fun isUpdateNeeded(): Boolean {
        return true
    }
}
