/*
 * Returns the Unit first half of a pair and drops the Boolean flag.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

internal object SkipWhileInProgressPairFirst : (Pair<Unit, Boolean>) -> Unit {
    override fun invoke(it: Pair<Unit, Boolean>): Unit {
        return it.first
    }
}
