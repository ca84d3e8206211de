/*
 * Forwards each booking operation for a barcode straight to the booking API and returns its Rx
 * type unchanged. Nothing is cached or transformed, so errors and threading come from the API
 * calls.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import ru.welreza.android.data.entity.ems.EmsCommentNetwork
import ru.welreza.android.data.entity.ems.EmsPickerClientNetwork
import ru.welreza.android.data.provider.api.EmsBookingApi
import ru.welreza.android.repository.EmsBookingRepository

internal class EmsBookingRepositoryImpl(private val emsBookingApi: EmsBookingApi) : EmsBookingRepository {

    override fun scheduleBooking(barcode: String, timestamp: Long): Completable {
        return emsBookingApi.bookSlot(barcode, timestamp)
    }

    override fun getBooking(barcode: String) = emsBookingApi.getSlots(barcode)

    override fun cancelBooking(barcode: String, firm: String?): Completable {
        // The firm is passed on as given, so it may be null inside the picker-client body.
        return emsBookingApi.createPickerClient(EmsPickerClientNetwork(barcode, firm))
    }

    override fun createBooking(
        barcode: String,
        comment: String,
        numberCoowner: String,
        lobbyPassportType: String,
        lobbyPassportNumber: String,
        addressSecondSide: String,
        fullName: String
    ): Completable {
        // The arguments fill EmsCommentNetwork by position, so reordering the parameters here or
        // in that class would silently swap fields.
        return emsBookingApi.sendBookingComment(EmsCommentNetwork(barcode, comment, numberCoowner, lobbyPassportType, lobbyPassportNumber, addressSecondSide, fullName,))
    }
}
