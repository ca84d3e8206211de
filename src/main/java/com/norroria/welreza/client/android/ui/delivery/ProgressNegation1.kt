/*
 * Returns the pair's Boolean inverted and ignores the Unit part.
 */
package com.norroria.welreza.client.android.ui.delivery

internal object ProgressNegation1: Function1<Pair<Unit, Boolean>, Boolean> {
    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
