/*
 * Declares one stream of home sections whose item type is left unspecified.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Flowable

interface HomeSectionsRepository {

    fun getHomeSections(): Flowable<*>
}
