/*
 * Supplies placeholder rows for a shimmer loading list: a fixed number of empty rows that inflate
 * the shimmer item layout and bind nothing.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import ru.welreza.android.utils.extensions.getScreenHeight
import ru.welreza.android.utils.extensions.getLayoutHeight

@PerActivity
class DeliveredTrackedItemShimmerAdapter(activity: FragmentActivity) : RecyclerView.Adapter<DeliveredTrackedItemShimmerAdapter.Companion.VH>() {

    companion object {
        class VH(view: View) : RecyclerView.ViewHolder(view)
    }

    private var itemCount: Int

    init {
        // Enough placeholder rows to fill the screen
        val itemHeight = activity.getLayoutHeight(R.layout.list_item_delivered_tracked_item_shimmer)
        // The count is the screen height divided by the row height, minus one. For example, a
        // 1920-pixel screen with 160-pixel rows gives 12 - 1 = 11 rows. Integer division drops any
        // partial row, and the row height must be non-zero.
        itemCount = activity.getScreenHeight() / itemHeight - 1
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_delivered_tracked_item_shimmer, parent, false)
        )
    }
}
