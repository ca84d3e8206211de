/*
 * Contract for a one-shot check of whether QR identity without SMS is available.
 */
package ru.welreza.android.data.qr.without.sms

import io.reactivex.Single

interface QrWithoutSmsAvailabilityService {

    fun observeAvailability(): Single<Boolean>
}
