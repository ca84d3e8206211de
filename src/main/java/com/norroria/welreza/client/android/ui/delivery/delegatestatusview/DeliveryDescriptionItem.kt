/*
 * Holds resource IDs and optional period text for one delivery status row; null optional fields
 * hide or default their views.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class DeliveryDescriptionItem(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @ColorRes val descriptionColorResId: Int? = null,
    @StringRes val extraDescriptionResId: Int? = null,
    val deliveryPeriod: String? = null
)
