/*
 * A list holder that adds a create-blank button to the base tracked-item holder, binding its
 * visibility and click action for each item.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.BaseTrackedItemHolder
import ru.welreza.android.utils.extensions.setVisibleOrGone

class MultiTrackedItemHolder(itemView: View) : BaseTrackedItemHolder(itemView) {
    /**
     * findViewById runs on first access, not at construction.
     */
    private val bCreateBlankLazy = lazy { itemView.findViewById<View>(R.id.bCreateBlank) }

    val bCreateBlank: View by bCreateBlankLazy

    fun bindBlankAction(visible: Boolean, action: (() -> Unit)?) {
        bCreateBlank.setVisibleOrGone(visible)
        // A null action sets a null listener, so a reused holder drops the previous item's
        // handler.
        bCreateBlank.setOnClickListener(action?.let { a -> View.OnClickListener { a() } })
    }
}
