/*
 * Lets a drag helper reorder items and ask whether adding is allowed.
 */
package com.norroria.welreza.client.android.ui.sendezp

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun canAddPreview(): Boolean
}
