package ru.welreza.android.data.repository

import io.reactivex.Single
import ru.welreza.android.data.provider.api.EmsGisCourierApi
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.CourierRepository

/**
 * Holds courier form state in memory for the lifetime of this instance only. It is not persisted.
 */
class CourierRepositoryImpl(private val emsGisCourierApi: EmsGisCourierApi) : CourierRepository {

    /**
     * These initial values are the same ones clearCourier restores, so a cleared repository looks
     * freshly created.
     */
    override var isCourierAvailable: Boolean = false
    override var courierPhone: String = ""
    override var courierName: String = ""
    override var courierComment: String = ""
    override var courierViewModel: CourierArrivalViewModel? = null
    override var indexAddress: SendParcelInfo.IndexAddress? = null

    override fun getCourierArrival(): Single<*> = emsGisCourierApi.getCourierOrders()

    /**
     * Resets every stored field. When adding a new field, reset it here too.
     */
    override fun clearCourier() {
        courierPhone = ""
        courierName = ""
        indexAddress = null
        courierComment = ""
        courierViewModel = null
        isCourierAvailable = false
    }

    /**
     * Arguments pass through unchanged. A null comment or isDoorPassEnabled is forwarded as null.
     */
    override fun requestCourier(localDate: String,
                                name: String,
                                scheduleIdentifier: String,
                                address: String,
                                region: Int,
                                phone: String,
                                regionPhone: Int,
                                comment: String?,
                                isDoorPassEnabled : Boolean?): Single<*> {
        return emsGisCourierApi.requestCourierOrder(localDate, name, scheduleIdentifier, address, region, phone, regionPhone, comment, isDoorPassEnabled)
    }

    override fun getCourierSlots(localDate: String, address: String, index: String): Single<*> {
        return emsGisCourierApi.getSchedule(localDate, address, index)
    }

    override fun cancelCourier(localDate: String, id: String): Single<*> {
        return emsGisCourierApi.cancelCourierOrder(localDate, id)
    }
}
