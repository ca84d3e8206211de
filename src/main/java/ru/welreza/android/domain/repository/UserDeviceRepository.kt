package ru.welreza.android.domain.repository

import io.reactivex.Observable

interface UserDeviceRepository {
    /**
     * This is an Observable, so it may emit several times.
     */
    fun getUserDevices(): Observable<String>
}
