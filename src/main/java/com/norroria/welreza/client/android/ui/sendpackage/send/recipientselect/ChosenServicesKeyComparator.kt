/*
 * Orders map entries by their integer keys in ascending order and ignores the values, which may be
 * of any type.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import kotlin.comparisons.compareValues

class ChosenServicesKeyComparator : Comparator<Map.Entry<Int, *>> {
    override fun compare(o1: Map.Entry<Int, *>, o2: Map.Entry<Int, *>): Int {
        return compareValues(o1.key, o2.key)
    }

}
