/*
 * Holds courier-request details as in-memory properties of the repository instance. Schedule,
 * order, cancel and order-list calls are forwarded to the courier API unchanged. The properties
 * are not persisted, and clearCourier returns each of them to its initial value.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import ru.welreza.android.data.provider.api.EmsGisCourierApi
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.entities.courier.CourierOrder
import ru.welreza.entities.courier.OmsOrder
import ru.welreza.entities.courier.ScheduleAndFields

class CourierRepositoryImpl(private val emsGisCourierApi: EmsGisCourierApi) : CourierRepository {

    /**
     * These defaults match the values clearCourier restores, so fresh and cleared instances both
     * start from empty strings, false flags and null objects.
     */
    override var isCourierEnabled: Boolean = false
    override var phone: String = ""
    override var courierName: String = ""
    override var courierComment: String = ""
    override var courierArrivalViewModel: CourierArrivalViewModel? = null
    override var indexAddress: SendParcelInfo.IndexAddress? = null
    override var email: String = ""
    override var isAgreed: Boolean = false

    /**
     * This is a custom getter, so each read builds a new API Single rather than reusing a stored
     * one.
     */
    override val courierArrival: Single<List<OmsOrder>> get() = emsGisCourierApi.getCourierOrders()

    override fun clearCourier() {
        phone = ""
        courierName = ""
        indexAddress = null
        courierComment = ""
        courierArrivalViewModel = null
        isCourierEnabled = false
        email = ""
        isAgreed = false
    }

    /**
     * All nine arguments pass straight through in the same order; comment and isDoorPassEnabled
     * may be null.
     */
    override fun requestCourier(localDate: String,
                                name: String,
                                scheduleIdentifier: String,
                                address: String,
                                region: Int,
                                phone: String,
                                regionPhone: Int,
                                comment: String?,
                                isDoorPassEnabled : Boolean?): Single<CourierOrder> {
        return emsGisCourierApi.requestCourierOrder(localDate, name, scheduleIdentifier, address, region, phone, regionPhone, comment, isDoorPassEnabled)
    }

    override fun getCourierSlots(localDate: String, address: String, index: String): Single<ScheduleAndFields> {
        return emsGisCourierApi.getSchedule(localDate, address, index)
    }

    override fun cancelCourier(localDate: String, id: String): Single<CourierOrder> {
        return emsGisCourierApi.cancelCourierOrder(localDate, id)
    }
}
