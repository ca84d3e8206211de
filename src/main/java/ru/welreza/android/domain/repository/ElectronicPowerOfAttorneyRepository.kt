package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable

interface ElectronicPowerOfAttorneyRepository {
    /**
     * Every stream here may be null, and isEnabled declares nullable elements.
     */
    fun observePowerOfAttorney(): Flowable<*>?
    fun activatePowerOfAttorney(): Completable?
    fun observePowerOfAttorneyStatus(): Flowable<*>?
    fun isEnabled(): Flowable<Boolean?>?
    fun clearPowerOfAttorney()
}
