/*
 * Phone number split into a country code and a number; the country code defaults to "+7" when the
 * caller omits it.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class MobilePhone(
    val countryCode: String = "+7",
    val phoneNumber: String
)
