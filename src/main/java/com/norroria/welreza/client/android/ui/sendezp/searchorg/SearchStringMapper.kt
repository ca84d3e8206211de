/*
 * Returns the string from a string–flag pair and drops the flag.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

object SearchStringMapper : Function1<Pair<String, Boolean>, String> {
    override fun invoke(p: Pair<String, Boolean>): String {
        return p.first
    }

}
