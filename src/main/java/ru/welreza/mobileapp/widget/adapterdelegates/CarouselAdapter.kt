/*
 * Endless carousel: with two or more items it reports Int.MAX_VALUE positions and maps each back
 * to an AsyncListDiffer list by modulo.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.recyclerview.widget.AsyncListDiffer

internal class CarouselAdapter<T>(
    vararg viewHolderDelegates: ViewHolderDelegate<*, *>
) : BaseDelegationAdapter<T>(*viewHolderDelegates) {

    private val differLazy = lazy {
        AsyncListDiffer(this@CarouselAdapter, CombinedDiffCallback<Any>())
    }
    private val differ by differLazy

    override fun getItem(position: Int): Any =
        differ.currentList[position % differ.currentList.size]

    override fun getItemCount(): Int = if (differ.currentList.size < 2) {
        differ.currentList.size
    } else {
        Int.MAX_VALUE
    }

    fun submitList(list: List<*>?) {
        differ.submitList(list)
    }

    fun getVirtualPosition(realPosition: Int): Int {
        return if (differ.currentList.size < 2) {
            realPosition
        } else {
            // Starts mid-range on a multiple of the size. With 3 items, 1073741823 is already one,
            // so realPosition 1 becomes 1073741824, read back as item 1.
            val startPosition = Int.MAX_VALUE / 2
            startPosition - startPosition % differ.currentList.size + realPosition
        }
    }
}
