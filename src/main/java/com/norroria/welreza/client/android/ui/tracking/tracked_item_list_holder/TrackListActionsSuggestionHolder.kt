/*
 * Looks up the bvTrackListActionsSuggestion banner inside the item view once at construction. Taps
 * on its close button are forwarded to the close callback. There is no bind method, so this row
 * shows no per-item data.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.BannerView

class TrackListActionsSuggestionHolder(
    itemView: View, onTrackListActionsSuggestionClose: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.findViewById<BannerView>(R.id.bvTrackListActionsSuggestion)
            .setCloseButtonClickListener { handleCloseClick(onTrackListActionsSuggestionClose) }
    }

    private fun handleCloseClick(onTrackListActionsSuggestionClose: () -> Unit) {
        onTrackListActionsSuggestionClose.invoke()
    }
}
