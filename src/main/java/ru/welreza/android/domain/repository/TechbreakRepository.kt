package ru.welreza.android.domain.repository

import io.reactivex.Flowable

interface TechbreakRepository {
    /**
     * May return null instead of a Flowable.
     */
    fun getInfo(): Flowable<*>?
}
