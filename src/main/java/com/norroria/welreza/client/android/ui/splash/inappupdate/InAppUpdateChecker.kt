/*
 * Lets a screen ask its host to run the update check.
 */
package com.norroria.welreza.client.android.ui.splash.inappupdate

interface InAppUpdateChecker {

    fun checkInAppUpdate()
}
