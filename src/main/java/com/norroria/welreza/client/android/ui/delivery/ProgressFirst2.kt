/*
 * Takes a Unit and Boolean pair and returns its first element.
 */
package com.norroria.welreza.client.android.ui.delivery

internal object ProgressFirst2: Function1<Pair<Unit, Boolean>, Unit> {
    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
