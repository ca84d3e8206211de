/*
 * Declares courier booking. Slot lookup, request and cancellation return Singles, and mutable
 * properties hold the courier form's values for callers to read and write.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.entities.courier.CourierOrder
import ru.welreza.entities.courier.OmsOrder
import ru.welreza.entities.courier.ScheduleAndFields

interface CourierRepository {

    fun getCourierSlots(localDate: String, address: String, index: String): Single<ScheduleAndFields>

    fun cancelCourier(localDate: String, id: String): Single<CourierOrder>

    /**
     * Arguments pass through to the request unchanged; comment and isDoorPassEnabled may be null.
     */
    fun requestCourier(
        localDate: String,
        name: String,
        scheduleIdentifier: String,
        address: String,
        region: Int,
        phone: String,
        regionPhone: Int,
        comment: String?,
        isDoorPassEnabled: Boolean?
    ): Single<CourierOrder>

    /**
     * The form values are kept in memory; clearCourier restores the initial ones.
     */
    var phone: String

    /**
     * Read-only and reactive, unlike the form fields, so subscribers get a list of orders rather
     * than a stored value.
     */
    val courierArrival: Single<List<OmsOrder>>
    /**
     * Nullable, so readers must handle an absent arrival model.
     */
    var courierArrivalViewModel: CourierArrivalViewModel?
    var courierName: String
    var indexAddress: SendParcelInfo.IndexAddress?
    var email: String
    /**
     * Together with email, phone and name, this makes up the form state that clearCourier resets.
     */
    var isAgreed: Boolean

    fun clearCourier()
    /**
     * Both the enabled flag and the comment are non-null, so they always hold a value, even after
     * clearCourier.
     */
    var isCourierEnabled: Boolean
    var courierComment: String
}
