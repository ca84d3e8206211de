/*
 * Declares one stream of technical-break info wrapped in NetworkData.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import ru.welreza.entities.NetworkData
import ru.welreza.entities.tb.Techbreak

interface TechbreakRepository {
    fun getInfo(): Flowable<NetworkData<Techbreak>>
}
