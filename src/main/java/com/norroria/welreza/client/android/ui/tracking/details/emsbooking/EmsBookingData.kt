/*
 * Holds the display state for an EMS booking section: visibility flags, delivery date and address,
 * contact details, warning banners, comment toggle and change-delivery button text.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

data class EmsBookingData(
    val isVisible: Boolean,
    val isVisibleBlockDelivery: Boolean,
    val dataDelivery: String?,
    val addressDelivery: String?,
    val userName: String,
    val phoneNumber: String?,
    val isPepBannerVisible: Boolean,
    val comment: String?,
    val warningBannerState: EmsBookingSectionPm.WarningBannerUi?,
    val changeDeliveryButtonText: String,
    val isEmsCommentEnabled: Boolean
)
