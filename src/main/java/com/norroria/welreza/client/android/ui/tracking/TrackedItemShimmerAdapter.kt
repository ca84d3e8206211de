/*
 * Lists static placeholder rows sized once to fill the screen: init derives the row count,
 * getItemViewType marks row 0 as type 1 and later rows as type 2, and onCreateViewHolder inflates
 * the layout for each type.
 */
package com.norroria.welreza.client.android.ui.tracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import ru.welreza.android.utils.extensions.getLayoutHeight
import ru.welreza.android.utils.extensions.getScreenHeight

/**
 * Адаптер для шиммера
 */
@PerActivity
class TrackedItemShimmerAdapter(
    activity: FragmentActivity
) : RecyclerView.Adapter<TrackedItemShimmerAdapter.Companion.VH>() {

    /**
     * Stays 0, leaving the list empty, when the item placeholder height is not positive.
     */
    private var itemCount = 0

    init {
        val firstHeight = activity.getLayoutHeight(R.layout.list_item_story_shimmer)
        val itemHeight = activity.getLayoutHeight(R.layout.list_item_tracking_item_shimmer)

        if (itemHeight > 0) {
            val screenHeight = activity.getScreenHeight()
            // Integer division drops a partial row. For example, screen 1920, first 400 and item
            // 200 give 1520 / 200 = 7, plus 1 for the first row, so 8 rows.
            itemCount = (screenHeight - firstHeight) / itemHeight + 1
        }
    }

    override fun getItemCount(): Int = itemCount

    /**
     * Placeholders carry no data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        // do Nothing
    }

    companion object {
        class VH(view: View) : RecyclerView.ViewHolder(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            VH(layoutInflater.inflate(R.layout.list_item_story_shimmer, parent, false))
        } else {
            VH(layoutInflater.inflate(R.layout.list_item_tracking_item_shimmer, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }
}
