package ru.welreza.mobileapp.widget.adapterdelegates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A layout that supports setting adapter and using delegates,
 * that in its turn support using view holders.
 *
 * This `LinearLayout` rebuilds all of its item views from the adapter on every data change
 * notification, using `getItemCount()`, `getItemViewType()`, `createViewHolder()` and
 * `bindViewHolder()`.
 *
 * The intended way of using the layout is to call `setAdapter()` and to let the adapter
 * call `notifyDataSetChanged` every time its data is updated.
 */
@Deprecated("Use RecyclerView with adapter delegates instead")
internal class DelegateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Coalesces any number of notifications into one rebuild per animation frame.
     */
    private var updatePending = false

    init {
        orientation = VERTICAL
    }

    private var adapter: RecyclerView.Adapter<BaseViewHolder<Any, ViewBinding>>? = null

    private fun addItemView(position: Int) {
        adapter?.let {
            @Suppress("UNCHECKED_CAST")
            val viewType = it.getItemViewType(position)
            val holder = it.createViewHolder(this, viewType)
            it.bindViewHolder(holder, position)
            // All views were removed before the rebuild, so inserting at position keeps child
            // order equal to adapter order.
            addView(holder.itemView, position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, VH : ViewBinding> getAdapter(): RecyclerView.Adapter<BaseViewHolder<T, VH>>? {
        @Suppress("UNCHECKED_CAST")
        return(adapter as RecyclerView.Adapter<BaseViewHolder<T, VH>>?)
    }

    fun setAdapter(
        newAdapter: RecyclerView.Adapter<out BaseViewHolder<*, *>>?
    ) {
        // The old adapter is detached so its changes no longer trigger rebuilds. A rebuild is
        // scheduled so the new adapter's items replace the previous rows.
        adapter?.unregisterAdapterDataObserver(dataObserver)
        @Suppress("UNCHECKED_CAST")
        adapter = newAdapter as RecyclerView.Adapter<BaseViewHolder<Any, ViewBinding>>?
        newAdapter?.registerAdapterDataObserver(dataObserver)
        scheduleUpdate()
    }

    private val dataObserver = LayoutViewDataObserver()

    /**
     * Every kind of change triggers a full rebuild, and the range arguments are ignored.
     */
    private inner class LayoutViewDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            scheduleUpdate()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scheduleUpdate()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            scheduleUpdate()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scheduleUpdate()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scheduleUpdate()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            scheduleUpdate()
        }
    }

    private fun scheduleUpdate() {
        if (!updatePending) {
            postOnAnimation(updateProcessorRunnable)
            updatePending = true
        }
    }

    /**
     * Holders are created anew for every item each time, with no recycling. The flag is cleared
     * last, so notifications raised during the rebuild schedule no further pass.
     */
    val updateProcessorRunnable = Runnable {
        removeAllViews()
        adapter?.let {
            repeat(it.itemCount) { position -> addItemView(position) }
        }

        updatePending = false
    }
}
