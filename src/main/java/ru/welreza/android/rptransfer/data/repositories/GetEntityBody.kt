/*
 * Request body pairing inn and bik strings with a dadataForceRequest flag.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetEntityBody(val inn: String, val bik: String, val dadataForceRequest: Boolean)
