/*
 * Gives the negation of the pair's second element; the first is unused.
 */
package com.norroria.welreza.client.android.ui.delivery

internal object ProgressNegation2: Function1<Pair<Unit, Boolean>, Boolean> {
    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
