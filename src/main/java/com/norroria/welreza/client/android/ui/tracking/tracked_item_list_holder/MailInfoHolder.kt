/*
 * Wires the main button of the BannerView with id bvRegisteredMailInfo to the supplied close
 * callback once, at construction; the holder binds no data.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.BannerView

class MailInfoHolder(
    itemView: View,
    private val onMailInfoHeaderClose: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<BannerView>(R.id.bvRegisteredMailInfo)
            .setButtonMainClickListener (::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        onMailInfoHeaderClose()
    }

}
