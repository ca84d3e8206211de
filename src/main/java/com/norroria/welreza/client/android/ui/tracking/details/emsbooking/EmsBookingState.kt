/*
 * Describes which EMS booking section variant to show: nothing, only a warning banner, courier
 * delivery, post-office pickup or an expired slot. Each variant carries the optional warning
 * banner through one shared property, so it can be read without matching on the variant.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsBookingSectionPm.WarningBannerUi

sealed interface EmsBookingState {

    /**
     * NotShow and ExpiredSlot default this to null, while the other three variants require it to
     * be passed, even when null.
     */
    val warningBannerState: WarningBannerUi?

    data class NotShow(
        val isPepBannerVisible: Boolean = false,
        override val warningBannerState: WarningBannerUi? = null
    ) : EmsBookingState

    /**
     * Показать только баннер с предупреждением [WarningBannerUi].
     */
    data class OnlyWarningBanner(
        val isPepBannerVisible: Boolean = false,
        override val warningBannerState: WarningBannerUi?
    ) : EmsBookingState

    /**
     * Every field must be supplied here, and userName and changeDeliveryButtonText are its only
     * non-null strings.
     */
    data class BookingByCourier(
        val isVisibleBlockDelivery: Boolean,
        val isPepBannerVisible: Boolean,
        val isVisibleBlockChooseEntrance: Boolean,
        override val warningBannerState: WarningBannerUi?,
        val dataDelivery: String?,
        val addressDelivery: String?,
        val userName: String,
        val phoneNumber: String?,
        val comment: String?,
        val changeDeliveryButtonText: String,
        val isEmsCommentEnabled: Boolean
    ) : EmsBookingState

    data class BookingByPickup(
        val isPepBannerVisible: Boolean,
        override val warningBannerState: WarningBannerUi?,
        val addressPostOffice: String?,
        val numberPostOffice: String?,
        val subtitleInfoText: String?,
        val startDateTimeForTitle: String?,
        val isVisibleBlockChooseEntrance: Boolean,
        val isVisiblePickupHereButton: Boolean,
        val isVisiblePickupNewOpsButton: Boolean,
        val isVisibleDateTime: Boolean,
        val backgroundRes: Int?
    ) : EmsBookingState

    /**
     * Only isVisibleBlockChooseEntrance has no default, so it must always be passed.
     */
    data class ExpiredSlot(
        val isPepBannerVisible: Boolean = false,
        override val warningBannerState: WarningBannerUi? = null,
        val isVisibleBlockChooseEntrance: Boolean,
    ) : EmsBookingState
}
