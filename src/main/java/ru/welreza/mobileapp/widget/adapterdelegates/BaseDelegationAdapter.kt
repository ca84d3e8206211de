/*
 * Routes RecyclerView items to delegates keyed by view type. An item's type is the key of the
 * first delegate whose isForItem accepts it, and the delegate registered for that type creates the
 * holder. The same per-item lookup picks the DiffUtil callback.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base adapter for delegation.
 */
abstract class BaseDelegationAdapter<T>(
    vararg viewHolderDelegates: ViewHolderDelegate<*, *>
) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    /**
     * associateBy keeps only the last delegate for a repeated viewType, so the map ends up smaller
     * than the input. The init check relies on that size gap and on this property being set before
     * it runs.
     */
    private val delegates: Map<Int, ViewHolderDelegate<*, *>> =
        viewHolderDelegates.associateBy(ViewHolderDelegate<*, *>::viewType)

    init {
        validateUniqueViewTypes(viewHolderDelegates)
    }

    private fun validateUniqueViewTypes(viewHolderDelegates: Array<out ViewHolderDelegate<*, *>>) {
        if (delegates.size != viewHolderDelegates.size) {
            // This is only reached when some type repeats, so first() finds a group. For example,
            // types 1, 2, 1 yield the type-1 group of two.
            val delegatesWithSameViewType = viewHolderDelegates
                .groupBy { it.viewType }
                .filter { (_, viewHolderDelegates) -> viewHolderDelegates.size > 1 }
                .values
                .first()

            error("Delegates ${delegatesWithSameViewType.first()} and " +
                "${delegatesWithSameViewType.last()} must have unique viewType: " +
                delegatesWithSameViewType.first().viewType
            )
        }
    }

    private fun getDelegate(viewType: Int): ViewHolderDelegate<*, *> = delegates[viewType]
        ?: error("Delegate for view type not found: $viewType")

    abstract fun getItem(position: Int): Any

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Scans in registration order and returns the key of the first delegate that claims the
        // item. It throws if no delegate does.
        return delegates.firstNotNullOfOrNull { (index, delegate) ->
            index.takeIf { delegate.isForItem(item) }
        } ?: error("View type not found: $item")
    }

    protected fun findDelegateWhere(predicate: (ViewHolderDelegate<*, *>) -> Boolean): ViewHolderDelegate<*, *>? {
        return (delegates.values.firstOrNull(predicate))
    }

    /**
     * Widens the first matching delegate's callback to Any. It throws when no delegate matches or
     * the callback is null.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getDiffCallback(item: Any): DiffUtil.ItemCallback<Any> =
        delegates.values.firstOrNull { it.isForItem(item) }
            ?.diffCallback as? DiffUtil.ItemCallback<Any>
                ?: error("DiffUtil not found for $item")

    protected inner class CombinedDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            getDiffCallback(oldItem).areContentsTheSame(oldItem, newItem)

        // The class check runs first so an item never reaches another type's callback. DiffUtil
        // asks about contents and payloads only after this returns true.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem::class == newItem::class &&
                getDiffCallback(oldItem).areItemsTheSame(oldItem, newItem)

        override fun getChangePayload(oldItem: T, newItem: T): Any? =
            getDiffCallback(oldItem).getChangePayload(oldItem, newItem)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<Any, *>).bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BaseViewHolder<Any, *>
        // Empty payloads mean a full rebind, which super routes to the two-argument overload.
        if (payloads.isNotEmpty()) holder.bindWithPayloads(getItem(position), payloads)
            else super.onBindViewHolder(holder, position, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> = getDelegate(viewType)
        .createViewHolder(LayoutInflater.from(parent.context), parent)
}
