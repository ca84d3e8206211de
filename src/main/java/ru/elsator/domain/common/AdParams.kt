/*
 * Holds targeting values for an ad request; every field except the night-mode flag may be null.
 */
package ru.elsator.domain.common

import android.location.Location

import androidx.annotation.Keep

import ru.elsator.ads.common.AdRequest

@Keep
class AdParams(
    val location: Location?,
    val gender: AdRequest.Gender?,
    val age: Int?,
    val extensions: Map<String, Any>?,
    val isNightMode: Boolean
)
