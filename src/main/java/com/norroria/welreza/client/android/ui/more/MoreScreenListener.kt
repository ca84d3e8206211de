/*
 * Callbacks the host activity gets for sign-in, session and navigation events.
 */
package com.norroria.welreza.client.android.ui.more

interface MoreScreenListener {
    fun openMainScreen()
    fun openDefaultScreen()
    fun onSessionRefreshed()
    fun onAuthCompleted()
    fun onAuthCancelled()
    fun onProfileUpdated()
}
