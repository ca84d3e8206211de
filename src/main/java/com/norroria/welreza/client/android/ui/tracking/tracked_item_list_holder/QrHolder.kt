/*
 * Makes the whole item view clickable and forwards each click to the QR banner callback. The
 * listener is set once in init and carries no item data.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder для баннера QR-кода
 */
class QrHolder(
    itemView: View,
    onQrCodeBannerClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { handleBannerClick(onQrCodeBannerClick) }
    }

    private fun handleBannerClick(onQrCodeBannerClick: () -> Unit) {
        onQrCodeBannerClick()
    }

}
