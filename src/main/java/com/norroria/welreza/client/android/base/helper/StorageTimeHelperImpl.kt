/*
 * Treats a storage date as expired when the injected time helper reports that date as expired.
 */
package com.norroria.welreza.client.android.base.helper

import javax.inject.Singleton

import org.joda.time.LocalDateTime

import ru.welreza.android.domain.helper.StorageTimeHelper
import ru.welreza.android.domain.helper.TimeHelper

@Singleton
class StorageTimeHelperImpl(
    private val timeHelper: TimeHelper
): StorageTimeHelper {

    override fun isStorageExpired(storageDate: LocalDateTime): Boolean {
        return storageDate == null || timeHelper.isTimeExpired(storageDate)
    }

    private companion object {
    }
}
