/*
 * Declares one call that hides tracking and emits a Boolean result.
 */
package ru.welreza.android.domain.ti

import io.reactivex.Single

interface HideTrackingService{
    fun hideTracking(): Single<Boolean>
}
