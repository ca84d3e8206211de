/*
 * Declares power-of-attorney access: streams of web view URLs, status strings and an enabled flag,
 * plus activation as a Completable and a synchronous clear.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.epoa.EpoaWebViewUrls

interface ElectronicPowerOfAttorneyRepository {
    fun observePowerOfAttorney(): Flowable<EpoaWebViewUrls>
    fun activatePowerOfAttorney(): Completable
    fun observePowerOfAttorneyStatus(): Flowable<List<String>>
    fun isEnabled(): Flowable<Boolean>
    fun clearPowerOfAttorney()
}
