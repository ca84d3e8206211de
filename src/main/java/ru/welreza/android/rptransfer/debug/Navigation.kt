/*
 * Picks the debug target once, when the object is first used, from TransfersContract; both
 * branches yield null, since Nothing? holds no other value.
 */
package ru.welreza.android.rptransfer.debug

import ru.welreza.android.rptransfer.TransfersContract

object Navigation {
    private val debugDestination: Nothing? = null
    private val debugTarget: Nothing? = if (TransfersContract.getDebugNavigationTarget()) debugDestination else null
    fun getDebugTarget(): Nothing? = debugTarget
}
