package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo

interface CourierRepository {

    fun getCourierSlots(date: String?, city: String?, address: String?): Single<*>?

    fun cancelCourier(code: String?, reason: String?): Single<Int?>

    /**
     * slotCode and quantity are required Ints while the other arguments are nullable. The result
     * is a nullable Int.
     */
    fun requestCourier(
        name: String?,
        phone: String?,
        address: String?,
        slotId: String?,
        slotCode: Int,
        dateTime: String?,
        quantity: Int,
        cost: String?,
        extraOption: Boolean?
    ): Single<Int?>

    /**
     * These properties are non-null and writable, so implementations must always hold a value.
     */
    var phone: String

    val courierArrival: Single<*>?
    var courierArrivalViewModel: CourierArrivalViewModel
    var courierName: String
    var indexAddress: SendParcelInfo.IndexAddress

    fun clearCourier()
    var isCourierEnabled: Boolean
    var courierComment: String
}
