/*
 * Items come from an AsyncListDiffer. submitList diffs the new list off the main thread using
 * CombinedDiffCallback and dispatches the changes, and getItem and getItemCount read the differ's
 * current list.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.recyclerview.widget.AsyncListDiffer

class ListDelegationAdapter<T : Any>(vararg viewHolderDelegates: ViewHolderDelegate<*, *>) :
    BaseDelegationAdapter<T>(*viewHolderDelegates) {

    private val differ: AsyncListDiffer<T> by lazy { AsyncListDiffer(this, CombinedDiffCallback()) }

    @Suppress("UNCHECKED_CAST")
    override fun getItem(position: Int): T {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }
}
