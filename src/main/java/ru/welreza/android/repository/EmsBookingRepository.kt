package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.ti.emsbooking.EmsBookingSlot

/**
 * Repository for accessing booking data.
 */
interface EmsBookingRepository {

    /**
     * Create booking.
     */
    fun createBooking(
        postalCode: String,
        phone: String,
        name: String,
        address: String,
        email: String,
        comment: String,
        serviceCode: String
    ): Completable

    /**
     * Schedule booking.
     */
    fun scheduleBooking(serviceId: String, bookingDate: Long): Completable

    /**
     * Cancel booking.
     */
    fun cancelBooking(postalCode: String, bookingId: String?): Completable

    /**
     * Get booking by [bookingId].
     */
    fun getBooking(bookingId: String): Single<List<EmsBookingSlot>>
}
