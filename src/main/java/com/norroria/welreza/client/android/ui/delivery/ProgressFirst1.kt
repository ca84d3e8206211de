/*
 * Returns the Unit part of a Unit and Boolean pair.
 */
package com.norroria.welreza.client.android.ui.delivery

internal object ProgressFirst1: Function1<Pair<Unit, Boolean>, Unit> {
    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
