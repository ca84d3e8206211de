/*
 * A predicate that lets a string–flag pair through only when its flag is false.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

object InProgressFilter :Function1<Pair<String, Boolean>, Boolean>{
    override fun invoke(p: Pair<String, Boolean>): Boolean {
        return !p.second
    }
}
