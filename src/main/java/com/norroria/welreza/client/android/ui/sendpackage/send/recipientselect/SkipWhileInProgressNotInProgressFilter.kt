/*
 * Filter predicate that lets a pair through only when its Boolean half is false.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

internal object SkipWhileInProgressNotInProgressFilter : (Pair<Unit, Boolean>) -> Boolean {
    override fun invoke(it: Pair<Unit, Boolean>): Boolean {
        return !it.second
    }
}
