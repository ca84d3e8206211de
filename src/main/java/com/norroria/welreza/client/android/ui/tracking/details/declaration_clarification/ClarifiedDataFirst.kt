/*
 * Returns the Unit half of a pair, dropping the Boolean flag.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

object ClarifiedDataFirst : (Pair<Unit, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Unit, Boolean>) =
        pair.first
}
