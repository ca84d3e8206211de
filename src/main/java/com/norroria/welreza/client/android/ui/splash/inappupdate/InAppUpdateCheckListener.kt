/*
 * Callback for a fragment waiting for the update check to finish.
 */
package com.norroria.welreza.client.android.ui.splash.inappupdate

interface InAppUpdateCheckListener {

    fun onUpdateCheckFinished()
}
